/*
 * Builds MainActivity in Robolectric, waits through FeedServerRule.idleMainLooperUntil for the
 * recycler list to hold rows, lays the window out at 720×1280, then prints visible toolbar and
 * drawer items, tab texts and each row's title ([Ad] where a row has no title view) and draws the
 * screen to a PNG.
 */
package host;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.wellalix.dailysciencenews.Activities.MainActivity;
import com.wellalix.dailysciencenews.FeedServerRule;
import com.wellalix.dailysciencenews.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The host's part of a start (README): Robolectric builds MainActivity against the feed stand-in,
 * this prints what the main screen shows and writes its picture to target/main-screen.png.
 * Run it with: mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Rule
    public final FeedServerRule feed = new FeedServerRule();

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        FeedServerRule.idleMainLooperUntil(() -> firstList(activity) != null && firstList(activity).getChildCount() > 0);
        View screen = activity.getWindow().getDecorView();
        screen.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 720, 1280);

        System.out.println("Toolbar: " + visibleItems(((Toolbar) activity.findViewById(R.id.main_activity_toolbar)).getMenu()));
        System.out.println("Drawer: " + visibleItems(((NavigationView) activity.findViewById(R.id.nav_view)).getMenu()));
        StringBuilder tabTitles = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            tabTitles.append(tabs.getTabAt(i).getText()).append(" | ");
        }
        System.out.println("Tabs: " + tabTitles);
        RecyclerView list = firstList(activity);
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.title);
            System.out.println("  " + (title != null ? title.getText() : "[Ad]"));
        }
        Bitmap picture = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static String visibleItems(Menu menu) {
        StringBuilder items = new StringBuilder();
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).isVisible()) {
                items.append(menu.getItem(i).getTitle()).append(" | ");
            }
        }
        return items.toString();
    }

    private static RecyclerView firstList(MainActivity activity) {
        return activity.findViewById(R.id.recycler_view);
    }
}
