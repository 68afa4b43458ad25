package ui.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.ComponentDialog
import androidx.cardview.widget.CardView
import androidx.fragment.app.DialogFragment
import app.util.AppHelpers
import com.google.android.material.button.MaterialButton
import holder.AudioSessionHolder

/**
 * The fields below are copied into the views once, in onCreateView(). Set them before then. Click callbacks
 * are the exception: they are looked up on every click.
 */
class InfoDialogFragment : DialogFragment() {

    var binding: AudioSessionHolder? = null

    var dialogTag: String = ""
    var subtitle: String = ""
    var title: String = ""
    var message: String = ""

    /**
     * The Int of each pair is passed to getColor, so it must name a color resource. An empty label
     * hides the cancel button, which sits on the positive-button view.
     */
    var cancelButton: Pair<String, Int> = Pair("", 2131100406)
    var confirmButton: Pair<String, Int> = Pair("", 2131099796)

    var onCancel: (InfoDialogFragment) -> Unit = {}
    var onConfirm: (InfoDialogFragment) -> Unit = {}

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return ComponentDialog(requireContext(), 2132018384)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // None of these fields are written to the Bundle, so a restored instance would have empty
        // texts and no-op callbacks. That is why it dismisses itself.
        if (savedInstanceState != null) {
            dismiss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater
            .inflate(2131558454, container, false)

        // Bind views manually; the id last looked up names the missing view
        var missingId = 2131361926
        val positive = AppHelpers.findViewInChildren(rootView, 2131361926) as MaterialButton?
        if (positive != null) {
            missingId = 2131361927
            val negative = AppHelpers.findViewInChildren(rootView, 2131361927) as MaterialButton?
            if (negative != null) {
                missingId = 2131362506
                val textView1 = AppHelpers.findViewInChildren(rootView, 2131362506) as TextView?
                if (textView1 != null) {
                    missingId = 2131362507
                    val textView2 = AppHelpers.findViewInChildren(rootView, 2131362507) as TextView?
                    if (textView2 != null) {
                        binding = AudioSessionHolder(rootView as CardView, positive, negative, textView1, textView2)

                        // Transparent window background
                        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                        // message is parsed as HTML, so a literal < or & in it must be escaped.
                        binding!!.apply {

                            // Title
                            (titleView as TextView).visibility = if (title.isNotEmpty()) View.VISIBLE else View.GONE
                            (titleView as TextView).text = title

                            // Message
                            (messageView as TextView).text = Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY)

                            // Positive button
                            (positiveButton as MaterialButton).visibility =
                                if (this@InfoDialogFragment.cancelButton.first.isNotEmpty()) View.VISIBLE else View.GONE
                            (positiveButton as MaterialButton).text = this@InfoDialogFragment.cancelButton.first
                            (positiveButton as MaterialButton).setTextColor(requireContext().getColor(this@InfoDialogFragment.cancelButton.second))
                            (positiveButton as MaterialButton).setOnClickListener {
                                onCancel(this@InfoDialogFragment)
                            }

                            // Negative button
                            (negativeButton as MaterialButton).text = this@InfoDialogFragment.confirmButton.first
                            (negativeButton as MaterialButton).setTextColor(requireContext().getColor(this@InfoDialogFragment.confirmButton.second))
                            (negativeButton as MaterialButton).setOnClickListener {
                                onConfirm(this@InfoDialogFragment)
                            }
                        }

                        return binding!!.rootView as CardView
                    }
                }
            }
        }
        // getResourceName itself throws Resources.NotFoundException if missingId has no name.
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // binding is non-null only between onCreateView() and onDestroyView(). Anything using it outside that span gets
        // null.
        binding = null
    }
}
