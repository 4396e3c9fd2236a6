CREATE TABLE tab (_id INTEGER PRIMARY KEY, title TEXT, ingredients TEXT, preparation TEXT, time TEXT, Field8 TEXT, Field9 TEXT);
INSERT INTO tab VALUES (1, 'Somsa', '500 g un
250 ml suv
1 choy qoshiq tuz
400 g qo''y go''shti
3 dona piyoz
Zira va murch', 'Un, suv va tuzdan qattiq xamir qoriladi va 30 daqiqa tindiriladi. Go''sht va piyoz mayda to''g''raladi, ziravorlar qo''shiladi. Xamir yoyilib, qiyma solinadi va uchburchak shaklida yopiladi. 200 darajali tandirda 35 daqiqa pishiriladi.', '60', 'somsa', 'false');
INSERT INTO tab VALUES (2, 'Chak-chak', '3 dona tuxum
300 g un
200 g asal
100 g shakar
O''simlik yog''i', 'Tuxum va undan xamir qoriladi, yupqa yoyilib, mayda bo''laklarga kesiladi. Bo''laklar qaynoq yog''da qovuriladi. Asal va shakar qaynatilib, qovurilgan xamirga aralashtiriladi va shakl beriladi.', '50', 'chakchak', 'false');
INSERT INTO tab VALUES (3, 'Qatlama', '400 g un
200 ml sut
1 dona tuxum
100 g sariyog''
Bir chimdim tuz', 'Un, sut, tuxum va tuzdan yumshoq xamir qoriladi. Xamir yupqa yoyilib, eritilgan sariyog'' surtiladi va o''ralib, qayta yoyiladi. Qizigan tovada ikki tomoni qizarguncha pishiriladi.', '40', 'qatlama', 'false');
