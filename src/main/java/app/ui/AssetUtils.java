/*
 * Finds and reads files bundled in the app's assets. listAssetFiles turns every file in a folder
 * into a CupItem whose first two arguments are both the folder-relative path. A blank folder path
 * scans each folder of waterIconFolders in turn. readAssetFile joins one asset's lines into a
 * string, and assetUrl prefixes a file name with the android_asset URL scheme.
 */
package app.ui;

import android.app.Application;
import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import app.model.catalog.CupItem;

import com.dorvetor.drinkwater.MyApplication;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;

public final class AssetUtils {
    public static final AssetUtils INSTANCE = null;
    /**
     * Order here sets the order of results for a blank path, so items come grouped by folder:
     * water first, wine last.
     */
    public static final ArrayList<String> waterIconFolders;

    static {
        ArrayList<String> folders = new ArrayList<>();
        folders.add("watericon/water");
        folders.add("watericon/beer");
        folders.add("watericon/coffee");
        folders.add("watericon/ic_sport_drink");
        folders.add("watericon/juice");
        folders.add("watericon/milk");
        folders.add("watericon/soda");
        folders.add("watericon/strong_liquor");
        folders.add("watericon/tea");
        folders.add("watericon/wine");
        waterIconFolders = folders;
    }

    public static final String assetUrl(String fileName) {
        return "file:///android_asset/" + fileName;
    }

    /**
     * Reads assets through MyApplication.instance, so that must be set before any call. Otherwise
     * the call fails before the try block.
     */
    public static final List<CupItem> listAssetFiles(String folderPath) {
        List<CupItem> cups = new ArrayList<>();
        Application application = MyApplication.instance;
        Context applicationContext = application.getApplicationContext();
        AssetManager assets = applicationContext.getAssets();

        try {
            // Whitespace-only input also counts as blank and takes the scan-all branch.
            if (StringsKt.isBlank(folderPath)) {
                for (String folder : waterIconFolders) {
                    String[] files = assets.list(folder);
                    // A null or empty listing adds nothing, so such a folder simply contributes no
                    // items.
                    if (files != null && files.length != 0) {
                        for (String file : files) {
                            // Example: file a.png in watericon/tea is added with
                            // watericon/tea/a.png as both path arguments.
                            cups.add(new CupItem(folder + "/" + file, folder + "/" + file, false, false, 12, null));
                        }
                    }
                }
            } else {
                String[] files = assets.list(folderPath);
                if (files != null && files.length != 0) {
                    for (String file : files) {
                        cups.add(new CupItem(folderPath + "/" + file, folderPath + "/" + file, false, false, 12, null));
                    }
                }
            }
        } catch (Exception e) {
            e.getMessage();
            StackTraceElement caller = new Throwable().getStackTrace()[1];
        }

        return cups;
    }

    /**
     * readLine strips line terminators, so lines "a" and "b" come back as "ab". Returns null when
     * the asset can't be opened or read. try-with-resources closes the reader on both paths.
     */
    public static final String readAssetFile(AssetManager assets, String fileName) {
        // With no charset given, InputStreamReader decodes with the platform default charset.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(assets.open(fileName)))) {
            StringBuilder stringBuilder = new StringBuilder();

            String line;
            for (line = reader.readLine(); line != null; line = reader.readLine()) {
                stringBuilder.append(line);
            }

            return stringBuilder.toString();
        } catch (IOException e) {
            Log.e("Load Asset File", e.toString());
            return null;
        }
    }
}
