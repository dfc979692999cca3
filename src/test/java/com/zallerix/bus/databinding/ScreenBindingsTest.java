/*
 * Checks that the generated view bindings of the app's screens find every view in their real
 * layouts, run under Robolectric against the shared inflater. Each test inflates or binds one
 * layout, then passes the binding to assertAllViews. That helper reads every public instance field
 * by reflection and requires each one to be present, of its declared type, and reachable from the
 * root by id. A few tests then check one screen-specific view property, and the last test checks
 * that bind reports a missing view by its resource name.
 */
package com.zallerix.bus.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.zallerix.bus.R;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The screens' bindings find every view of their real layouts. */
@RunWith(RobolectricTestRunner.class)
public class ScreenBindingsTest {

    /**
     * Built from the Robolectric application, so every test inflates layouts with the app's real
     * resources and theme.
     */
    private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

    /** Every public view field is set, of its declared type, and lies in the binding's root. */
    private static void assertAllViews(ViewBinding binding) throws IllegalAccessException {
        View root = binding.getRoot();
        assertNotNull(root);
        int count = 0;
        // getFields returns only public fields, so the binding's view fields are read while
        // private state is not; public static fields are skipped just below.
        for (Field field : binding.getClass().getFields()) {
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            Object view = field.get(binding);
            assertNotNull(field.getName(), view);
            assertTrue(field.getName(), field.getType().isInstance(view));
            // A field may hold the root itself, as the container field does in the permission
            // binding; only the other views are looked up by id under the root.
            if (view != root) {
                // assertSame rather than assertEquals, so two views that share one id fail unless
                // the lookup returns this exact field.
                assertSame(field.getName(), view, root.findViewById(((View) view).getId()));
            }
            count++;
        }
        // More than one counted field means the binding exposes at least one view besides its
        // root.
        assertTrue(count > 1);
    }

    @Test
    public void permissionInflatesAllViews() throws Exception {
        ActivityPermissionBinding binding = ActivityPermissionBinding.inflate(inflater);
        assertAllViews(binding);
        assertSame(binding.getRoot(), binding.container);
    }

    @Test
    public void nearListBindsAllViews() throws Exception {
        // Inflating with a null parent and calling bind tests the bind path, while the other
        // screens test inflate.
        FragmentNearListBinding binding =
                FragmentNearListBinding.bind(inflater.inflate(R.layout.fragment_near_list, null));
        assertAllViews(binding);
        // A marquee ellipsis only scrolls while the view is selected, so both properties are
        // checked together.
        assertTrue(binding.tvTipsText.isSelected());
        assertEquals(TextUtils.TruncateAt.MARQUEE, binding.tvTipsText.getEllipsize());
    }

    @Test
    public void cityListInflatesAllViews() throws Exception {
        assertAllViews(ActivityCityListBinding.inflate(inflater));
    }

    @Test
    public void busSearchListInflatesAllViews() throws Exception {
        assertAllViews(ActivityBusSearchListBinding.inflate(inflater));
    }

    @Test
    public void busInfoInflatesAllViews() throws Exception {
        ActivityBusInfoBinding binding = ActivityBusInfoBinding.inflate(inflater);
        assertAllViews(binding);
        Typeface medium = binding.tvBusState1.getTypeface();
        assertEquals(Typeface.create("sans-serif-medium", Typeface.NORMAL), medium);
        // The bus number must not share the medium typeface, which shows the typeface check is not
        // trivially true for every text view.
        assertNotEquals(medium, binding.tvBusNumber.getTypeface());
    }

    @Test
    public void bindNamesTheMissingView() {
        View root = inflater.inflate(R.layout.fragment_near_list, null);
        View tips = root.findViewById(R.id.tv_tips_text);
        ((ViewGroup) tips.getParent()).removeView(tips);
        try {
            FragmentNearListBinding.bind(root);
            fail();
        } catch (NullPointerException e) {
            // The message is the full resource name, in the form package:id/name, so its ending is
            // the layout id as written.
            assertEquals(root.getResources().getResourceName(R.id.tv_tips_text), e.getMessage());
            assertTrue(e.getMessage().endsWith("tv_tips_text"));
        }
    }
}
