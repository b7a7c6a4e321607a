/*
 * Builds a StandaloneActionMode over a real ActionBarContextView inside a Robolectric activity. It
 * checks that the setters land on that view and that the callbacks come in order. The calls list
 * is the shared record: both the overridden showOverflowMenu and the callback append to it. The
 * final assertion therefore fixes the exact sequence of one click, two prepares, the overflow and
 * a single destroy.
 */
package app.actionmode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ActionBarContextView;

import com.quarorel.voicechanger3.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StandaloneActionModeTest {

    @Test
    public void theModeDrawsInItsContextViewAndReportsToItsCallback() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> calls = new ArrayList<>();
        // Records each time the mode asks the view to open its overflow, and still does the view's
        // normal work.
        ActionBarContextView view = new ActionBarContextView(activity) {
            @Override
            public boolean showOverflowMenu() {
                calls.add("overflow");
                return super.showOverflowMenu();
            }
        };
        StandaloneActionMode mode = new StandaloneActionMode(activity, view, new ActionMode.ActionModeCallback() {
            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                calls.add("prepare");
                return true;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                calls.add("clicked " + item.getTitle());
                return true;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
                calls.add("destroy");
            }
        }, false);

        mode.setTitle("Voices");
        mode.setSubtitle(R.string.app_name);
        // The title is read back from the view and the subtitle from the mode, so both sides of
        // the link are checked. The resource overloads must resolve ids to the strings the
        // resources hold.
        assertEquals("Voices", view.getTitle());
        assertEquals("Voice Changer", mode.getSubtitle());
        mode.setTitle(R.string.effects);
        mode.setSubtitle("Pick one");
        assertEquals("Voice effects", mode.getTitle());
        assertEquals("Pick one", view.getSubtitle());

        View custom = new View(activity);
        mode.setCustomView(custom);
        assertSame(custom, mode.getCustomView());
        // setCustomView must add the view to the context view, which is why the parent is that
        // view.
        assertSame(view, custom.getParent());
        mode.setTitleOptionalHint(true);
        assertTrue(mode.isTitleOptional());

        mode.getMenu().add(0, 7, 0, "Share");
        // Performing item id 7 goes through the mode's menu to onActionItemClicked, giving the
        // first recorded entry.
        assertTrue(mode.getMenu().performIdentifierAction(7, 0));
        // invalidate and the menu-mode change that follows must, between them, yield the two
        // prepare entries and then the overflow.
        mode.invalidate();
        ((MenuBuilder) mode.getMenu()).changeMenuMode();
        mode.finish();
        // The second finish must add nothing, so the list holds only one destroy.
        mode.finish();
        assertEquals(List.of("clicked Share", "prepare", "prepare", "overflow", "destroy"), calls);
    }
}
