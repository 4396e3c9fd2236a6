/*
 * Shows the static activity_info layout and does nothing else.
 */
package alrario.pishiriqlar;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public final class InfoActivity extends AppCompatActivity {
     @Override
     public void onCreate(Bundle bundle) {
          super.onCreate(bundle);
          setContentView(R.layout.activity_info);

     }
}
