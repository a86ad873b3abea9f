/*
 * Reads and updates quotes in a SQLite database named quotes.sqlite through an SQLiteOpenHelper.
 * Both read methods query the LoveQuotes table for the same four columns and turn each row into a
 * Quote. updateFavorite writes the YES/NO favorite flag back for one id. The helper creates no
 * tables and runs no migration, so every query depends on the table already being in the database
 * file. close closes the helper and, with it, the handle the methods opened.
 */
package com.belridex.lovequotes.adapter;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.belridex.lovequotes.R;
import com.belridex.lovequotes.model.Quote;

import java.util.ArrayList;

public class QuoteRepository {

    private SqliteHelper helper;
    private  final Context context;
    /**
     * Reassigned on each call from getWritableDatabase; the helper hands back its cached
     * connection until close is called.
     */
    private SQLiteDatabase db;

    public QuoteRepository(Context context){
        this.context = context;
        this.helper = new SqliteHelper(this.context);
    }

    public static class SqliteHelper extends SQLiteOpenHelper {

        public SqliteHelper(Context context) {
            super(context, DB_NAME, null, DB_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {

        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        }
    }

    public void close() {
        helper.close();
    }

    // returns the red heart drawable for index 1,
    // otherwise the black color value
    private int getHeartIcon(int idx){
        int drawable = context.getResources().getColor(android.R.color.black);
        if (idx == 1){
            drawable = R.drawable.heart_red;
        }
        return drawable;
    }

    public ArrayList<Quote> getFavoriteQuotes() {
        this.db = helper.getWritableDatabase();
        String params = "isInFavorite=\"" + "YES" + "\"";
        // The projection order must match the cursor indexes below and the Quote constructor's
        // order: id, quotation, favorite, author. Distinct is set, so fully identical rows come
        // back once.
        Cursor cursor = db.query(true, TABLE_NAME, new String[]{ID, QUOTE, FAVO, AUTHOR}, params,
                null, null, null,null,null);
        ArrayList<Quote> favoriteQuotes = new ArrayList<>();
        if (cursor.moveToFirst()) {
            // The index cycles from 1 to 5, so getHeartIcon picks the red heart for rows 1, 6, 11
            // and so on. For example, the sixth row finds the index at 6 and resets it to 1.
            int heartColorIndex = 1;
            do {
                if (heartColorIndex > 5){
                    heartColorIndex = 1;
                }
                favoriteQuotes.add(new Quote(cursor.getInt(0), cursor.getString(1),
                        cursor.getString(2), cursor.getString(3),getHeartIcon(heartColorIndex)));
                heartColorIndex++;
            } while (cursor.moveToNext());
        }
        cursor.close();

        return  favoriteQuotes;
    }

    /**
     * Sets the favorite flag of the quote identified by {@param id}
     * @param id id of the quote to update
     * @param inFavorite true to add it to the favorites, false to remove it
     */
    public void updateFavorite(int id, boolean inFavorite) {
        db = helper.getWritableDatabase();
        String isInFavorite;
        if (inFavorite){
            isInFavorite = "YES";
        }else {
            isInFavorite = "NO";
        }
        // Only YES or NO reaches the string literal; the id is bound through the ? argument.
        String sql = "UPDATE LoveQuotes SET isInFavorite=\"" + isInFavorite + "\" WHERE _id=?";
        db.execSQL(sql, new String[]{String.valueOf(id)});
    }

    public ArrayList<Quote> getAllQuotes() {

        this.db = helper.getWritableDatabase();
        Cursor cursor = db.query(true, TABLE_NAME, new String[]{ID, QUOTE, FAVO, AUTHOR}, null,
                null, null, null,null,null);
        ArrayList<Quote> allQuotes = new ArrayList<>();
        if (cursor.moveToFirst()) {
            int heartColorIndex = 1;
            do {
                // Here the index cycles from 1 to 6 and resets on reaching 7, so rows 1, 7, 13 and
                // so on get the red heart value.
                if (heartColorIndex == 7){
                    heartColorIndex = 1;
                }

                allQuotes.add(new Quote(cursor.getInt(0), cursor.getString(1),
                        cursor.getString(2), cursor.getString(3),getHeartIcon(heartColorIndex)));
                heartColorIndex++;
            } while (cursor.moveToNext());
        }
        cursor.close();

        return allQuotes;
    }

    private static final String TABLE_NAME = "LoveQuotes";
    private static final String ID = "_id";
    private static final String QUOTE = "Quotation";
    private static final String FAVO = "isInFavorite";
    private static final String DB_NAME = "quotes.sqlite";
    private static final String AUTHOR = "Author";
    private static final int DB_VERSION = 1;
}
