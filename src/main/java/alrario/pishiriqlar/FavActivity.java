/*
 * Shows the recipes whose Field9 column holds the text 'true' as a grid in random order, or
 * reveals an empty-state text when none match. Each cursor row becomes a RecipeSummary of id,
 * title and a drawable id looked up by the name stored in Field8. The same list feeds both the
 * GridAdapter and the ItemClickListener, so grid positions line up with list indexes.
 */
package alrario.pishiriqlar;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import adapters.GridAdapter;
import adapters.ItemClickListener;

import app.recipes.DatabaseHelper;
import app.recipes.RecipeSummary;

public final class FavActivity extends AppCompatActivity {
     public static final int DEFAULT_INDEX = 0;

     @Override
     public void onCreate(Bundle bundle) {
          super.onCreate(bundle);
          setContentView(R.layout.activity_fav);

          GridView grMain = findViewById(R.id.gridview_fav);
          DatabaseHelper databaseHelper = new DatabaseHelper(this);

          SQLiteDatabase db = databaseHelper.openDatabase();

          // RANDOM() reshuffles the rows on every onCreate, so the grid order differs each time
          // the screen is built.
          Cursor c = db.rawQuery("SELECT _id, title, Field8 FROM tab WHERE Field9='true'" + "ORDER BY RANDOM()", null);
          Intrinsics.checkNotNullExpressionValue(c, "db.rawQuery(\"SELECT _id,…ORDER BY RANDOM()\", null)");
          // moveToFirst returns false on an empty result, which selects the empty-state branch;
          // the cursor is closed on both paths.
          if (c.moveToFirst()) {
              ArrayList<RecipeSummary> items = new ArrayList<>();

              while(!c.isAfterLast()) {
                  String photoImage = c.getString(2);
                  Intrinsics.checkNotNullExpressionValue(photoImage, "c.getString(2)");
                  // getIdentifier returns 0 when no drawable has the stored name, so such a recipe
                  // gets resource id 0 rather than an exception.
                  RecipeSummary arrayItem = new RecipeSummary(
                          c.getInt(0),
                          c.getString(1),
                          getResources().getIdentifier(photoImage, "drawable", getPackageName())
                  );

                  items.add(arrayItem);

                  c.moveToNext();
              }

              c.close();

              BaseAdapter myGridAdapter = new GridAdapter(this, items);
              grMain.setAdapter(myGridAdapter);

              // The list given here is the one the adapter shows, so a clicked position indexes
              // the matching RecipeSummary.
              grMain.setOnItemClickListener(new ItemClickListener(this, items, 1));
          } else {
              (findViewById(R.id.textfavnotitem)).setVisibility(View.VISIBLE);
              c.close();
          }
     }
}
