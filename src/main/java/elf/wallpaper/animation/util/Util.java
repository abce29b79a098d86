/*
 * Static helpers: reading text assets through the App context into one string or a list of lines,
 * drawing a random int from a half-open range, and dividing two doubles to two decimals in
 * BigDecimal. The asset readers swallow failures, printing the stack trace and returning whatever
 * was read, which is empty when the file cannot be opened.
 */
package elf.wallpaper.animation.util;

import android.content.res.AssetManager;

import elf.wallpaper.animation.App;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Random;

public class Util {

    //读取json地址
    public static String getJson(String fileName) {

        //将json数据变成字符串
        StringBuilder stringBuilder = new StringBuilder();
        //获取assets资源管理器
        AssetManager assetManager = App.getContext().getAssets();
        //通过管理器打开文件并读取
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                assetManager.open(fileName)))) {
            String line;
            // readLine strips line breaks and they are not added back, so a file with lines "a"
            // and "b" yields "ab".
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    //取随机数
    public static int getRandomInt(int down, int up) {
        Random rand = new Random();
        // nextInt(up - down) yields 0 to up - down - 1, so down = 3 and up = 7 give 3 to 6; up
        // itself is never returned, and up must exceed down or nextInt throws.
        return rand.nextInt(up - down) + down;
    }

    //精确除法，保留两位小数（四舍五入）
    public static double getScore(double d1, double d2) {

        // Double.toString keeps the short decimal form, e.g. 0.1 stays 0.1 rather than its binary
        // expansion; 2 divided by 3 at scale 2, rounding half up, gives 0.67, and d2 = 0 throws
        // ArithmeticException.
        BigDecimal b1 = new BigDecimal(Double.toString(d1));
        BigDecimal b2 = new BigDecimal(Double.toString(d2));
        return b1.divide(b2, 2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static String getStringFromAssets(String path) {
        StringBuffer stringBuffer = new StringBuffer();
        try (InputStreamReader inputReader = new InputStreamReader(App.getContext().getAssets().open(path))) {
            BufferedReader bufReader = new BufferedReader(inputReader);
            String line = "";
            while ((line = bufReader.readLine()) != null) {
                stringBuffer.append(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return stringBuffer.toString();
    }

    public static ArrayList<String> getStringListFromAssets(String path) {
        ArrayList<String> lines = new ArrayList<String>();
        try (InputStreamReader inputReader = new InputStreamReader(App.getContext().getAssets().open(path))) {
            BufferedReader bufReader = new BufferedReader(inputReader);
            String line = "";
            while ((line = bufReader.readLine()) != null) {
                // Same read loop as getStringFromAssets, but each line is kept as its own element
                // with its line break removed.
                lines.add(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lines;
    }

}
