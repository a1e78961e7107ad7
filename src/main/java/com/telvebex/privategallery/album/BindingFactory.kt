/*
 * Turns one stored source object into a result picked by an integer kind, behind the zero-argument
 * invoke() it shares with Supplier. Depending on kind, invoke() opens shared preferences, inflates
 * one of two fragment layouts and wraps its checked child views in a binding object, builds a
 * document wrapper from another, passes a list through or fetches one from a nested Supplier, or
 * reads a context's content resolver. The instance holds only source and kind, so each call
 * repeats the work, and a binding branch inflates a fresh view tree every time. Kind 6 nests: its
 * source is itself a Supplier whose invoke() supplies the list.
 */
package com.telvebex.privategallery.album

import android.content.Context
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelStoreOwner
import androidx.viewbinding.ViewBindings
import java.io.File
import java.io.IOException
import java.net.URI
import java.net.URL
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import java.util.ArrayList
import java.util.Collections
import javax.net.ssl.SSLPeerUnverifiedException
import kotlin.jvm.internal.Lambda

/**
 * Each instance runs the one branch of invoke() picked by kind, which is fixed at construction.
 * The source must have the type that branch casts it to, or invoke() throws ClassCastException.
 * Any value outside 0 to 10 falls through to the else branch, which throws.
 */
class BindingFactory(@JvmField val source: Any?, @JvmField val kind: Int) : Lambda<Any?>(0), Supplier {
    /**
     * Wraps another Supplier under kind 6, so invoke() calls that supplier and falls back to an
     * empty list when it throws SSLPeerUnverifiedException; a result that is not a List fails the
     * cast inside the try, and that ClassCastException is not caught.
     */
    constructor(source: Supplier) : this(source, 6)

    /**
     * Returns an untyped result whose real type depends on kind. Callers must cast it to what
     * their branch produces.
     */
    override fun invoke(): Any? {
        // Every branch either returns or throws, so nothing runs after the when; kind is a val, so
        // the same branch runs on every call of one instance.
        when (this.kind) {
            // Kind 0: the source must be a PreferenceStore whose context is a Context; mode 0 is
            // Context.MODE_PRIVATE, so the named preferences file belongs to this app alone, and
            // the platform hands back the same cached SharedPreferences object on repeated calls.
            0 -> return ((this.source as PreferenceStore).context as Context)
                .getSharedPreferences("CallEndFinalDemo", 0)
            // Kind 2: inflates fragment_more from a SettingsFragment's inflater and checks twelve
            // child IDs in a fixed order, throwing on the first one missing; only the root and the
            // six ConstraintLayout rows reach StatusLayoutBinding.
            2 -> {
                // Parent is null and attachToRoot is false, so the tree stays detached and the
                // root's layout_ attributes are not applied until a caller adds it to a container.
                val inflate: View =
                    (this.source as SettingsFragment).layoutInflater.inflate(
                        R.layout.fragment_more,
                        null,
                        false
                    )
                val viewId: Int = R.id.cl_add_caller_to_your_contacts_g_call

                // findChildViewById searches the inflated tree's descendants and returns null
                // instead of throwing, so the explicit check below supplies the error.
                val findChildViewById: View? = ViewBindings.findChildViewById(inflate, viewId)
                if (findChildViewById == null) {
                    // getResourceName gives the package-qualified name, so a layout lacking this
                    // row reports cl_add_caller_to_your_contacts_g_call by name rather than as a
                    // bare integer.
                    val resourceName: String =
                        inflate.getResources().getResourceName(viewId)
                    // The failure is raised before any binding object exists, so no partly built
                    // binding can escape; the inflated tree is simply dropped.
                    throw NullPointerException("Missing required view with ID: $resourceName")
                }
                // The null check does not verify the class; if the XML declares another view type
                // at this ID, this cast throws ClassCastException instead of the missing-view
                // error.
                val constraintLayout5: ConstraintLayout = findChildViewById as ConstraintLayout
                val viewId2: Int = R.id.cl_after_call_setting_g_call
                val findChildViewById2: View? =
                    ViewBindings.findChildViewById(inflate, viewId2)
                if (findChildViewById2 == null) {
                    val resourceName2: String =
                        inflate.getResources().getResourceName(viewId2)
                    throw NullPointerException("Missing required view with ID: $resourceName2")
                }
                val constraintLayout6: ConstraintLayout = findChildViewById2 as ConstraintLayout
                val viewId3: Int = R.id.cl_calender_g_call
                val findChildViewById3: View? =
                    ViewBindings.findChildViewById(inflate, viewId3)
                if (findChildViewById3 == null) {
                    val resourceName3: String =
                        inflate.getResources().getResourceName(viewId3)
                    throw NullPointerException("Missing required view with ID: $resourceName3")
                }
                val constraintLayout7: ConstraintLayout = findChildViewById3 as ConstraintLayout
                val viewId4: Int = R.id.cl_message_g_call
                val findChildViewById4: View? =
                    ViewBindings.findChildViewById(inflate, viewId4)
                if (findChildViewById4 == null) {
                    val resourceName4: String =
                        inflate.getResources().getResourceName(viewId4)
                    throw NullPointerException("Missing required view with ID: $resourceName4")
                }
                val constraintLayout8: ConstraintLayout = findChildViewById4 as ConstraintLayout
                val viewId5: Int = R.id.cl_send_mail_g_call
                val findChildViewById5: View? =
                    ViewBindings.findChildViewById(inflate, viewId5)
                if (findChildViewById5 == null) {
                    val resourceName5: String =
                        inflate.getResources().getResourceName(viewId5)
                    throw NullPointerException("Missing required view with ID: $resourceName5")
                }
                val constraintLayout9: ConstraintLayout = findChildViewById5 as ConstraintLayout
                val viewId6: Int = R.id.cl_web_g_call
                val findChildViewById6: View? =
                    ViewBindings.findChildViewById(inflate, viewId6)
                if (findChildViewById6 == null) {
                    val resourceName6: String =
                        inflate.getResources().getResourceName(viewId6)
                    throw NullPointerException("Missing required view with ID: $resourceName6")
                }
                // All six rows are now held and go to the binding constructor in the order they
                // were found here.
                val constraintLayout10: ConstraintLayout =
                    findChildViewById6 as ConstraintLayout
                // The icons are only required to exist; the binding does not keep them.
                val viewId7: Int = R.id.ivAddContact
                val findChildViewById7: ImageView? =
                    ViewBindings.findChildViewById(inflate, viewId7)
                // A missing icon still aborts the whole branch even though its view is discarded,
                // so removing any of the six icons from the layout breaks this binding.
                if (findChildViewById7 == null) {
                    val resourceName7: String =
                        inflate.getResources().getResourceName(viewId7)
                    throw NullPointerException("Missing required view with ID: $resourceName7")
                }
                val viewId8: Int = R.id.ivAfterCall

                val findChildViewById8: ImageView? =
                    ViewBindings.findChildViewById(inflate, viewId8)
                if (findChildViewById8 == null) {
                    val resourceName8: String =
                        inflate.getResources().getResourceName(viewId8)
                    throw NullPointerException("Missing required view with ID: $resourceName8")
                }
                val viewId9: Int = R.id.ivCalender

                val findChildViewById9: ImageView? =
                    ViewBindings.findChildViewById(inflate, viewId9)
                if (findChildViewById9 == null) {
                    val resourceName9: String =
                        inflate.getResources().getResourceName(viewId9)
                    throw NullPointerException("Missing required view with ID: $resourceName9")
                }
                val viewId10: Int = R.id.ivMail

                val findChildViewById10: ImageView? =
                    ViewBindings.findChildViewById(inflate, viewId10)
                if (findChildViewById10 == null) {
                    val resourceName10: String =
                        inflate.getResources().getResourceName(viewId10)
                    throw NullPointerException("Missing required view with ID: $resourceName10")
                }
                val viewId11: Int = R.id.ivMessage

                val findChildViewById11: ImageView? =
                    ViewBindings.findChildViewById(inflate, viewId11)
                if (findChildViewById11 == null) {
                    val resourceName11: String =
                        inflate.getResources().getResourceName(viewId11)
                    throw NullPointerException("Missing required view with ID: $resourceName11")
                }
                val viewId12: Int = R.id.ivWeb

                val findChildViewById12: ImageView? =
                    ViewBindings.findChildViewById(inflate, viewId12)
                // The last check is inverted, so finding ivWeb returns from here and only its
                // absence falls through to the throw below.
                if (findChildViewById12 != null) {
                    // The root is cast to ConstraintLayout, so fragment_more's top-level element
                    // must be one, or this throws ClassCastException after all twelve lookups
                    // succeeded.
                    return StatusLayoutBinding(
                        inflate as ConstraintLayout,
                        constraintLayout5,
                        constraintLayout6,
                        constraintLayout7,
                        constraintLayout8,
                        constraintLayout9,
                        constraintLayout10
                    )
                }
                // Reached only when ivWeb is missing; the binding would not keep that icon, yet
                // the branch still refuses to build.
                val resourceName12: String =
                    inflate.getResources().getResourceName(viewId12)
                throw NullPointerException("Missing required view with ID: $resourceName12")
            }
            // Kind 3: the source's document carries its URI as a string, parsed here; Uri.parse
            // does not validate, so a malformed string yields a Uri that fails only later, when
            // used.
            3 -> {
                val documentEntry: DocumentEntry = this.source as DocumentEntry
                return DocumentTreeInfo(
                    documentEntry.context,
                    Uri.parse(documentEntry.document.documentUri)
                )
            }
            // Kind 4: wraps the item in a DocumentEntry with the item's own context, which is the
            // shape kind 3 takes as its source.
            4 -> {
                val documentItem2: DocumentItem = this.source as DocumentItem
                return DocumentEntry(documentItem2.context, documentItem2)
            }
            // Kind 5 hands back the source itself; the star-projected cast checks only that it is
            // a List, not its element type, so a wrong element type surfaces later at the caller,
            // and a null source fails the cast.
            5 -> return this.source as List<*>
            // Kind 6: delegates to the nested Supplier, the shape the secondary constructor
            // builds.
            6 -> return try {
                (this.source as Supplier).invoke() as List<*>
            } catch (e: SSLPeerUnverifiedException) {
                // Only SSLPeerUnverifiedException becomes an empty list; any other exception from
                // the supplier reaches the caller, and an empty result can mean either no data or
                // that failure.
                emptyList<Any>()
            }
            // Kind 8: inflates fragment_message from a MessageShareFragment and checks fifteen
            // children in order, one EditText, seven ImageViews, four LinearLayouts and three
            // TextViews; unlike kind 2, every view found is passed on.
            8 -> {
                val inflate2: View =
                    (this.source as MessageShareFragment).layoutInflater.inflate(
                        R.layout.fragment_message,
                        null,
                        false
                    )
                // etMsg is looked up first, so a layout missing both it and a later view reports
                // etMsg.
                val viewId13: Int = R.id.etMsg

                val findChildViewById13: View? =
                    ViewBindings.findChildViewById(inflate2, viewId13)
                if (findChildViewById13 == null) {
                    val resourceName13: String =
                        inflate2.getResources().getResourceName(viewId13)
                    throw NullPointerException("Missing required view with ID: $resourceName13")
                }
                // Each lookup is followed by a cast, so a view present with another type throws
                // ClassCastException here rather than the missing-view NullPointerException.
                val editText3: EditText = findChildViewById13 as EditText
                val viewId14: Int = R.id.ivRadio1

                val findChildViewById14: View? =
                    ViewBindings.findChildViewById(inflate2, viewId14)
                if (findChildViewById14 == null) {
                    val resourceName14: String =
                        inflate2.getResources().getResourceName(viewId14)
                    throw NullPointerException("Missing required view with ID: $resourceName14")
                }
                // Radio icons ivRadio1 to ivRadio3, then send icons ivSend1 to ivSend4, are
                // collected in that order, which is the order they are handed to the binding.
                val imageView10: ImageView = findChildViewById14 as ImageView
                val viewId15: Int = R.id.ivRadio2

                val findChildViewById15: View? =
                    ViewBindings.findChildViewById(inflate2, viewId15)
                if (findChildViewById15 == null) {
                    val resourceName15: String =
                        inflate2.getResources().getResourceName(viewId15)
                    throw NullPointerException("Missing required view with ID: $resourceName15")
                }
                val imageView11: ImageView = findChildViewById15 as ImageView
                val viewId16: Int = R.id.ivRadio3

                val findChildViewById16: View? =
                    ViewBindings.findChildViewById(inflate2, viewId16)
                if (findChildViewById16 == null) {
                    val resourceName16: String =
                        inflate2.getResources().getResourceName(viewId16)
                    throw NullPointerException("Missing required view with ID: $resourceName16")
                }
                val imageView12: ImageView = findChildViewById16 as ImageView
                val viewId17: Int = R.id.ivSend1

                val findChildViewById17: View? =
                    ViewBindings.findChildViewById(inflate2, viewId17)
                if (findChildViewById17 == null) {
                    val resourceName17: String =
                        inflate2.getResources().getResourceName(viewId17)
                    throw NullPointerException("Missing required view with ID: $resourceName17")
                }
                val imageView13: ImageView = findChildViewById17 as ImageView
                val viewId18: Int = R.id.ivSend2

                val findChildViewById18: View? =
                    ViewBindings.findChildViewById(inflate2, viewId18)
                if (findChildViewById18 == null) {
                    val resourceName18: String =
                        inflate2.getResources().getResourceName(viewId18)
                    throw NullPointerException("Missing required view with ID: $resourceName18")
                }
                val imageView14: ImageView = findChildViewById18 as ImageView
                val viewId19: Int = R.id.ivSend3

                val findChildViewById19: View? =
                    ViewBindings.findChildViewById(inflate2, viewId19)
                if (findChildViewById19 == null) {
                    val resourceName19: String =
                        inflate2.getResources().getResourceName(viewId19)
                    throw NullPointerException("Missing required view with ID: $resourceName19")
                }
                val imageView15: ImageView = findChildViewById19 as ImageView
                val viewId20: Int = R.id.ivSend4

                val findChildViewById20: View? =
                    ViewBindings.findChildViewById(inflate2, viewId20)
                if (findChildViewById20 == null) {
                    val resourceName20: String =
                        inflate2.getResources().getResourceName(viewId20)
                    throw NullPointerException("Missing required view with ID: $resourceName20")
                }
                val imageView16: ImageView = findChildViewById20 as ImageView
                val viewId21: Int = R.id.llMsg1

                val findChildViewById21: View? =
                    ViewBindings.findChildViewById(inflate2, viewId21)
                if (findChildViewById21 == null) {
                    val resourceName21: String =
                        inflate2.getResources().getResourceName(viewId21)
                    throw NullPointerException("Missing required view with ID: $resourceName21")
                }
                // The four message rows follow the icons; each must be a LinearLayout.
                val linearLayout5: LinearLayout = findChildViewById21 as LinearLayout
                val viewId22: Int = R.id.llMsg2

                val findChildViewById22: View? =
                    ViewBindings.findChildViewById(inflate2, viewId22)
                if (findChildViewById22 == null) {
                    val resourceName22: String =
                        inflate2.getResources().getResourceName(viewId22)
                    throw NullPointerException("Missing required view with ID: $resourceName22")
                }
                val linearLayout6: LinearLayout = findChildViewById22 as LinearLayout
                val viewId23: Int = R.id.llMsg3

                val findChildViewById23: View? =
                    ViewBindings.findChildViewById(inflate2, viewId23)
                if (findChildViewById23 == null) {
                    val resourceName23: String =
                        inflate2.getResources().getResourceName(viewId23)
                    throw NullPointerException("Missing required view with ID: $resourceName23")
                }
                val linearLayout7: LinearLayout = findChildViewById23 as LinearLayout
                val viewId24: Int = R.id.llMsg4

                val findChildViewById24: View? =
                    ViewBindings.findChildViewById(inflate2, viewId24)
                if (findChildViewById24 == null) {
                    val resourceName24: String =
                        inflate2.getResources().getResourceName(viewId24)
                    throw NullPointerException("Missing required view with ID: $resourceName24")
                }
                val linearLayout8: LinearLayout = findChildViewById24 as LinearLayout
                val viewId25: Int = R.id.tvMsg1

                val findChildViewById25: View? =
                    ViewBindings.findChildViewById(inflate2, viewId25)
                if (findChildViewById25 == null) {
                    val resourceName25: String =
                        inflate2.getResources().getResourceName(viewId25)
                    throw NullPointerException("Missing required view with ID: $resourceName25")
                }
                val textView6: TextView = findChildViewById25 as TextView
                val viewId26: Int = R.id.tvMsg2

                val findChildViewById26: View? =
                    ViewBindings.findChildViewById(inflate2, viewId26)
                if (findChildViewById26 == null) {
                    val resourceName26: String =
                        inflate2.getResources().getResourceName(viewId26)
                    throw NullPointerException("Missing required view with ID: $resourceName26")
                }
                val textView7: TextView = findChildViewById26 as TextView
                val viewId27: Int = R.id.tvMsg3

                val findChildViewById27: View? =
                    ViewBindings.findChildViewById(inflate2, viewId27)
                // As in kind 2 the final check is inverted: finding tvMsg3 returns the binding,
                // and missing it falls through to the throw.
                if (findChildViewById27 != null) {
                    // The root must be a LinearLayout; arguments run root, etMsg, the seven icons,
                    // the four rows, then tvMsg1 to tvMsg3.
                    return PhotoEditDialogBinding(
                        inflate2 as LinearLayout,
                        editText3,
                        imageView10,
                        imageView11,
                        imageView12,
                        imageView13,
                        imageView14,
                        imageView15,
                        imageView16,
                        linearLayout5,
                        linearLayout6,
                        linearLayout7,
                        linearLayout8,
                        textView6,
                        textView7,
                        findChildViewById27 as TextView
                    )
                }
                val resourceName27: String =
                    inflate2.getResources().getResourceName(viewId27)
                throw NullPointerException("Missing required view with ID: $resourceName27")
            }
            // Kind 9: calls the initializer and casts its untyped result to ViewModelStoreOwner,
            // so the initializer must return a non-null owner or this throws.
            9 -> return (this.source as ReminderBindingInitializer).invoke() as ViewModelStoreOwner
            // Kind 10 reads the content resolver from a DocumentTreeInfo's context, the object
            // kind 3 builds, so a kind-3 result can serve as a kind-10 source.
            10 -> return (this.source as DocumentTreeInfo).context.contentResolver
            // Kinds 1, 7, 11 and 12 were OkHttp and Okio library code merged in by R8 and built
            // by no caller here; they were dropped (see notes/dropped-B6.md).
            else -> throw AssertionError(kind)
        }
    }
}
