/*
 * Checks the generated view-binding classes and the viewBinding extension helpers. The first test
 * reaches each listed binding by reflection, inflates it with a FeedbackActivity's inflater and
 * rebinds the root, expecting bind to wrap the same view. It then binds a layout with the wrong
 * binding to pin the error text. The second test covers the extension on an activity, on a
 * ViewGroup with attachToRoot, and on a fragment's existing view.
 */
package com.nordelor.egg.databinding

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.nordelor.egg.ext.viewBinding
import com.nordelor.egg.setting.FeedbackActivity
import com.nordelor.egg.setting.SettingFragment
import com.nordelor.egg.startMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BindingsTest {

    @Test
    fun everyBindingInflatesItsLayoutAndBindNamesTheFirstMissingView() {
        val activity = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        val inflater = LayoutInflater.from(activity)
        // Binding class names follow the layout file names; a layout missing from this list is not
        // checked.
        val names = listOf("ActivityAboutUs", "ActivityAgreement", "ActivityCastHelp", "ActivityFeedback",
            "ActivityHelp", "ActivityHistory", "ActivityLocalList", "ActivityMain", "ActivityPicture",
            "ActivityPrivacyPolicy", "ActivitySplash", "ActivityUserAgreement", "FragmentControl", "FragmentLocal",
            "FragmentLocalList", "FragmentSetting", "ItemDlnaCast", "ItemImageFolders", "ItemPicture", "ItemVideo",
            "LayoutCover", "LayoutEmpty", "LayoutError", "LayoutHeaderRefresh", "LayoutLoading", "MessageDialog",
            "UiDialog")
        names.forEach {
            val type = Class.forName("com.nordelor.egg.databinding.${it}Binding")
            // inflate and bind are static on the generated classes, so they are invoked with a
            // null receiver.
            val binding = type.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater) as ViewBinding
            assertSame(binding.root, (type.getMethod("bind", android.view.View::class.java)
                .invoke(null, binding.root) as ViewBinding).root)
        }
        val error = assertThrows(NullPointerException::class.java) {
            // The cast-help layout lacks the recyclerView id that the history binding requires, so
            // bind throws a NullPointerException naming that id.
            ActivityHistoryBinding.bind(ActivityCastHelpBinding.inflate(inflater).root)
        }
        assertEquals("Missing required view with ID: com.nordelor.egg:id/recyclerView", error.message)
    }

    @Test
    fun viewBindingDelegatesInflateAndBind() {
        val activity = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        val help by activity.viewBinding(ActivityHelpBinding::inflate)
        // Reading the delegated property twice gives the same root, so the binding is created once
        // and kept.
        assertSame(help.root, help.root)

        val parent = FrameLayout(activity)
        // With attachToRoot = true the inflated item is added to parent, which becomes its root's
        // parent.
        val item = parent.viewBinding(ItemVideoBinding::inflate, attachToRoot = true)
        assertSame(parent, item.root.parent)

        val fragment = startMain().supportFragmentManager.fragments.filterIsInstance<SettingFragment>().single()
        val delegate = fragment.viewBinding(FragmentSettingBinding::bind)
        // getValue is called directly; String::length serves only as a KProperty argument.
        val setting = delegate.getValue(fragment, String::length)
        assertSame(fragment.requireView(), setting.root)
        // A second read returns the very same binding object, not a fresh bind.
        assertSame(setting, delegate.getValue(fragment, String::length))
    }
}
