/*
 * Reads shayari data from a SQLite database that SQLiteAssetHelper opens under the name
 * "dbstatus.db" at schema version 1. Each query method opens the database and walks a cursor over
 * the matching rows. It builds one model object per row, closes the cursor and returns the filled
 * list, so a query with no rows gives an empty list. The caller supplies the table names:
 * getLanguages lists the names kept in sqlite_sequence, and the activities pass those names back
 * into the other three queries.
 */
package cynovik.writesmsbyvoice;

import android.content.Context;
import android.database.Cursor;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.ArrayList;

public class DbHelper extends SQLiteAssetHelper {
    public DbHelper(Context context) {
        super(context, "dbstatus.db", null, 1);
    }


    /**
     * Selects the rows of tableName whose fav column equals 1, with the value bound as the text
     * "1". It maps cat_id, status_id, status and fav onto a new ShayariItem for each row.
     */
    public ArrayList<ShayariItem> getFavourites(String tableName) {
        String[] columns = {"cat_id", "status_id", "status", "fav"};
        Cursor cursor = getWritableDatabase()
                .query(tableName, columns,"fav =?", new String[]{String.valueOf(1)}, null, null, null);
        ArrayList<ShayariItem> list = new ArrayList<>();
        while (cursor.moveToNext()){
            ShayariItem shayariItem = new ShayariItem();
            shayariItem.setId(cursor.getInt(cursor.getColumnIndex("cat_id")));
            shayariItem.setStatusId(cursor.getInt(cursor.getColumnIndex("status_id")));
            shayariItem.setText(cursor.getString(cursor.getColumnIndex("status")));
            // Any fav value other than 1 becomes false, but the where clause above already limits
            // rows to fav 1, so every item returned here has its flag set.
            shayariItem.setFlag(cursor.getInt(cursor.getColumnIndex("fav"))==1);
            list.add(shayariItem);
        }
        cursor.close();
        return list;
    }

    /**
     * Reads every row of tableName with no filter or ordering, so rows come back in whatever order
     * SQLite returns them. Only cat_id, count and cat_name are copied; label, tag and note on each
     * ShayariCategory stay null.
     */
    public ArrayList<ShayariCategory> getCategories(String tableName) {
        String[] columns = {"cat_id", "cat_name", "count"};
        Cursor cursor = getWritableDatabase()
                .query(tableName, columns, null, null, null, null, null);
        ArrayList<ShayariCategory> list = new ArrayList<>();
        while (cursor.moveToNext()){
            ShayariCategory shayariCategory = new ShayariCategory();
            shayariCategory.categoryId = cursor.getInt(cursor.getColumnIndex("cat_id"));
            shayariCategory.count = cursor.getInt(cursor.getColumnIndex("count"));
            shayariCategory.name = cursor.getString(cursor.getColumnIndex("cat_name"));
            list.add(shayariCategory);
        }
        cursor.close();
        return list;
    }

    /**
     * categoryId is the category id as text, compared against cat_id. An empty result is an empty
     * list, never null.
     */
    public ArrayList<ShayariItem> getShayariByCategory(String tableName, String categoryId) {
        String[] columns = {"cat_id", "status_id", "status", "fav"};
        Cursor cursor = getWritableDatabase()
                .query(tableName, columns,"cat_id =?", new String[]{categoryId}, null, null, null);
        ArrayList<ShayariItem> list = new ArrayList<>();
        while (cursor.moveToNext()){
            ShayariItem shayariItem = new ShayariItem();
            shayariItem.setId(cursor.getInt(cursor.getColumnIndex("cat_id")));
            shayariItem.setStatusId(cursor.getInt(cursor.getColumnIndex("status_id")));
            shayariItem.setText(cursor.getString(cursor.getColumnIndex("status")));
            shayariItem.setFlag(cursor.getInt(cursor.getColumnIndex("fav"))==1);
            list.add(shayariItem);
        }
        cursor.close();
        return list;
    }

    // Lists the table names recorded in sqlite_sequence.
    public ArrayList<String> getLanguages() {
        // SQLite lists a table in sqlite_sequence only once it has an AUTOINCREMENT key and has
        // had a row inserted, so any other table is left out of this list.
        String[] columns = {"name"};
        Cursor cursor = getWritableDatabase().query("sqlite_sequence", columns, null, null, null, null, null);
        ArrayList<String> language = new ArrayList<>();
        while (cursor.moveToNext()){
            language.add(cursor.getString(cursor.getColumnIndex("name")));
        }
        cursor.close();
        return language;
    }

}
