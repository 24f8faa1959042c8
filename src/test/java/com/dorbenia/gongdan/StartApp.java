/*
 * Launches the app in Robolectric for a manual look. It presses login with the phone system
 * property, opens MainActivity and, if asked, a drawer screen named by the screen property. It
 * then prints every visible text and saves the shown window as target/screen.png.
 */
package com.dorbenia.gongdan;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app with Robolectric as its host (not part of the default test run):
 * mvn -q test -Dtest=StartApp [-Dphone=...] [-Dscreen=nav_tools]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h720dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        String phone = System.getProperty("phone", "");
        String screen = System.getProperty("screen", "");
        ActivityController<LoginActivity> login = AppHost.pressLogin(phone);
        Activity shown = login.get();
        // With no phone the login screen itself is captured; an unknown phone leaves the login
        // shown and prints its toast.
        if (!phone.isEmpty()) {
            MainActivity main = AppHost.startedMain(login);
            if (main == null) {
                System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            } else {
                shown = main;
                if (!screen.isEmpty()) {
                    // The screen name is looked up as an id resource, so nav_tools gives
                    // R.id.nav_tools.
                    AppHost.openDrawerItem(main, main.getResources().getIdentifier(screen, "id", main.getPackageName()));
                }
            }
        }
        View window = shown.getWindow().getDecorView();
        printTexts(window);
        // The bitmap takes the decor view's size, which the qualifiers set to 400 by 720 dp at
        // xhdpi.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + png.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // A view that is not VISIBLE is skipped along with its whole subtree; texts are printed
        // depth first, and empty ones are left out.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
