/*
 * Reads rows from a bundled SQLite file named comic.db and turns them into DataModel or Bizhi
 * objects or plain strings. openDatabase copies the file out of assets into the package's
 * databases directory when it is missing, then opens it. Every static query builds a throwaway
 * SQLdm, opens the database through it, walks the cursor once, and closes the cursor and database
 * before returning. The row loops read columns by name, so each named column must exist in its
 * table, or getColumnIndex yields -1 for it.
 */
package elf.wallpaper.animation.util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import elf.wallpaper.animation.App;
import elf.wallpaper.animation.entity.Bizhi;
import elf.wallpaper.animation.entity.DataModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class SQLdm {

    /**
     * Returns an open handle, copying the asset first when the file is missing, or null when the
     * copy fails. After a successful copy it calls itself once more; the file now exists, so that
     * call takes the open branch.
     */
    public SQLiteDatabase openDatabase(Context context) {
        String dataPathStr = "/data/data/" + context.getPackageName() + "/databases";
        String mPathStr = dataPathStr + "/comic.db";
        File jhPath = new File(mPathStr);
        if (jhPath.exists()) {//判断数据库文件是否存在，若不存在则执行导入，否则直接打开数据库
            Log.i("test", "存在数据库");
            return SQLiteDatabase.openOrCreateDatabase(jhPath, null);
        } else {

            File pathStr = new File(dataPathStr);
            Log.i("test","pathStr="+pathStr);
            // mkdir only logs its result: it returns false when the directory already exists, and
            // the copy below goes ahead either way.
            if (pathStr.mkdir()) {//创建数据库存放目录
                Log.i("test", "创建成功");
            } else {
                Log.i("test", "创建失败");
            }
        }

        // try-with-resources closes both streams even when a read or write throws.
        try (InputStream is = context.getAssets().open("comic.db");//获取数据库文件输入流
             FileOutputStream fos = new FileOutputStream(jhPath)) {
            Log.i("test", "" + is);

            byte[] buffer = new byte[1024];
            int count = 0;
            // read returns -1 at end of stream, which ends the loop; writing only count bytes
            // keeps a short final chunk from carrying stale buffer bytes into the file.
            while ((count = is.read(buffer)) > 0) {//开始导入
                fos.write(buffer, 0, count);
            }
            fos.flush();
            fos.close();
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
            // The partial file is removed so the next call finds no file and retries the copy
            // instead of opening a truncated database.
            jhPath.delete();
            return null;
        }

        return openDatabase(context);
    }


    /**
     * Returns every baoshi row whose type equals tag, mapping title, img, content, miaoshu and
     * type onto a DataModel; returns an empty list when nothing matches.
     */
    public static List<DataModel> queryDataList(String tag) {
        SQLdm dbm = new SQLdm();
        SQLiteDatabase db = dbm.openDatabase(App.getContext());//返回我们导入的数据库，使用方法同前
        Cursor cursor = db.rawQuery("select * from baoshi where type=?", new String[]{String.valueOf(tag)});
        List<DataModel> datas = new ArrayList<>();
        // moveToFirst is false on an empty result, which skips the do-while; without this check
        // the first getString would read from no row.
        if (cursor.moveToFirst()) {//判断是否为空
            do {
                DataModel data = new DataModel();
                data.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                data.setImg(cursor.getString(cursor.getColumnIndex("img")));
                data.setContent(cursor.getString(cursor.getColumnIndex("content")));
                data.setMiaoshu(cursor.getString(cursor.getColumnIndex("miaoshu")));
                data.setType(cursor.getString(cursor.getColumnIndex("type")));
                datas.add(data);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return datas;

    }

    /**
     * Substring match: the tag is wrapped in % so any type2 containing it matches, e.g. tag "ab"
     * matches "xaby". Column names differ from the fields: smallpicture goes to img, bigpicture to
     * content, tags to miaoshu, type2 to type.
     */
    public static List<DataModel> queryDataType(String tag) {
        SQLdm dbm = new SQLdm();
        SQLiteDatabase db = dbm.openDatabase(App.getContext());//返回我们导入的数据库，使用方法同前
        Cursor cursor = db.rawQuery("select * from bizhi where type2 like ?", new String[]{"%" + tag + "%"});
        List<DataModel> datas = new ArrayList<>();
        if (cursor.moveToFirst()) {//判断是否为空
            do {
                DataModel data = new DataModel();
                data.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                data.setImg(cursor.getString(cursor.getColumnIndex("smallpicture")));
                data.setContent(cursor.getString(cursor.getColumnIndex("bigpicture")));
                data.setMiaoshu(cursor.getString(cursor.getColumnIndex("tags")));
                data.setType(cursor.getString(cursor.getColumnIndex("type2")));
                datas.add(data);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return datas;

    }


    /**
     * Pages through manhuamodel 30 rows at a time with p as a zero-based page: p = 2 gives offset
     * 60, so rows 61 to 90.
     */
    public static List<DataModel> queryData(String tag, int p) {
        SQLdm dbm = new SQLdm();
        SQLiteDatabase db = dbm.openDatabase(App.getContext());//返回我们导入的数据库，使用方法同前
        boolean all = tag.equals("全部");
        // When tag is the literal 全部, a fixed LIKE pattern is written into the SQL, so there is no
        // placeholder and the argument array is null; any other tag is wrapped in % and bound.
        Cursor cursor = db.rawQuery("select * from manhuamodel  " + (!all ? "where tag like ?" : "where" +
                " tag like ('%热血%')") + " limit 30 offset " + p * 30, !all ? new String[]{"%" + tag + "%"} : null);
        List<DataModel> datas = new ArrayList<>();
        if (cursor.moveToFirst()) {//判断是否为空
            do {
                DataModel data = new DataModel();
                data.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                data.setImg(cursor.getString(cursor.getColumnIndex("img")));
                data.setContent(cursor.getString(cursor.getColumnIndex("content")));
                data.setMiaoshu(cursor.getString(cursor.getColumnIndex("tag")));
                data.setType(cursor.getString(cursor.getColumnIndex("type")));
                data.setAuthor(cursor.getString(cursor.getColumnIndex("author")));
                data.setRenqi(cursor.getString(cursor.getColumnIndex("renqi")));
                datas.add(data);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return datas;

    }

    /**
     * Unfiltered, unpaged read of manhuamodel, highest id first, with the same column mapping as
     * the paged version.
     */
    public static List<DataModel> queryData() {
        SQLdm dbm = new SQLdm();
        SQLiteDatabase db = dbm.openDatabase(App.getContext());//返回我们导入的数据库，使用方法同前
        Cursor cursor = db.rawQuery("select * from manhuamodel order by id desc", null);
        List<DataModel> datas = new ArrayList<>();
        if (cursor.moveToFirst()) {//判断是否为空
            do {
                DataModel data = new DataModel();
                data.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                data.setImg(cursor.getString(cursor.getColumnIndex("img")));
                data.setContent(cursor.getString(cursor.getColumnIndex("content")));
                data.setMiaoshu(cursor.getString(cursor.getColumnIndex("tag")));
                data.setType(cursor.getString(cursor.getColumnIndex("type")));
                data.setAuthor(cursor.getString(cursor.getColumnIndex("author")));
                data.setRenqi(cursor.getString(cursor.getColumnIndex("renqi")));
                datas.add(data);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return datas;

    }


    public static List<Bizhi> queryDongData(String tag) {
        SQLdm dbm = new SQLdm();
        SQLiteDatabase db = dbm.openDatabase(App.getContext());//返回我们导入的数据库，使用方法同前
        // SQLite reads LIMIT 100,150 as offset 100, count 150, so at most matches 101 to 250 come
        // back.
        Cursor cursor = db.rawQuery("select * from bizhi where type2=? limit 100,150", new String[]{tag});
        List<Bizhi> datas = new ArrayList<>();
        if (cursor.moveToFirst()) {//判断是否为空
            do {
                Bizhi data = new Bizhi();
                data.title = (cursor.getString(cursor.getColumnIndex("title")));
                data.type2 = (cursor.getString(cursor.getColumnIndex("type2")));
                data.bigpicture = (cursor.getString(cursor.getColumnIndex("bigpicture")));
                data.tags = (cursor.getString(cursor.getColumnIndex("tags")));
                data.smallpicture = (cursor.getString(cursor.getColumnIndex("smallpicture")));
                datas.add(data);
            } while (cursor.moveToNext());
        }

        if (null != cursor && !(cursor.isClosed())) {
            cursor.close();
        }
        db.close();
        return datas;
    }

    /**
     * Same filter as queryDongData, but only smallpicture values are kept; LIMIT 100,130 skips 100
     * matches and keeps at most 130, i.e. matches 101 to 230.
     */
    public static List<String> queryDongStr(String tag) {
        SQLdm dbm = new SQLdm();
        SQLiteDatabase db = dbm.openDatabase(App.getContext());//返回我们导入的数据库，使用方法同前
        Cursor cursor = db.rawQuery("select * from bizhi where type2=? limit 100,130", new String[]{tag});
        List<String> datas = new ArrayList<>();
        if (cursor.moveToFirst()) {//判断是否为空
            do {
                datas.add(cursor.getString(cursor.getColumnIndex("smallpicture")));
            } while (cursor.moveToNext());
        }

        if (null != cursor && !(cursor.isClosed())) {
            cursor.close();
        }
        db.close();
        return datas;
    }


    /**
     * Reads all of huahua; its picture column is named image and goes to img, and only title, img
     * and content are set.
     */
    public static List<DataModel> queryWayData() {
        SQLdm dbm = new SQLdm();
        SQLiteDatabase db = dbm.openDatabase(App.getContext());//返回我们导入的数据库，使用方法同前
        Cursor cursor = db.rawQuery("select * from huahua", null);
        List<DataModel> datas = new ArrayList<>();
        if (cursor.moveToFirst()) {//判断是否为空
            do {
                DataModel data = new DataModel();
                data.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                data.setImg(cursor.getString(cursor.getColumnIndex("image")));
                data.setContent(cursor.getString(cursor.getColumnIndex("content")));
                datas.add(data);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return datas;

    }
}
