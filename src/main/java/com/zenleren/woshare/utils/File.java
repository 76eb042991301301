/*
 * Reads a text file from the app's assets into one string.
 */
package com.zenleren.woshare.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class File {
    private static String TAG = File.class.getSimpleName();

    public static String getFromAssetsFoString(Context context, String fileName) {
        String result = null;
        try {
            InputStreamReader inputReader = new InputStreamReader(context
                    .getResources().getAssets().open(fileName));
            BufferedReader bufReader = new BufferedReader(inputReader);
            String line = "";
            result = "";
            // readLine drops line terminators, so lines are joined with no separator: a file with
            // lines ab and cd yields abcd.
            while ((line = bufReader.readLine()) != null)
                result += line;

        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, such as a missing asset, returns null, while an empty file returns an
            // empty string.
            result = null;
        }
        return result;
    }


}
