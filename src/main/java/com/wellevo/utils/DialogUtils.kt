/*
 * Builds, shows and wires the app's dialogs from a single object. Each function creates a new
 * Dialog, sets its window flags and layout, fills text views from its arguments, attaches click
 * handlers and calls show(). Taps either only dismiss or reach the caller's EvenListener, directly
 * or through a listener class built with the dialog and that listener. Most builders wrap this
 * work in a try/catch that prints the exception and, where a Dialog is returned, yields null
 * instead. The object's fields hold shared state: pDialog links showProgressDialog to
 * hideProgressDialog, and tagStrArray, sortByPostLike and sortByPostComment keep dialogFilter's
 * choices between calls.
 */
package com.wellevo.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.text.Html
import android.text.method.ScrollingMovementMethod
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationSet
import android.widget.Button
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.pedant.SweetAlert.OptAnimationLoader

import com.wellevo.R
import com.wellevo.ui.badge.adapter.model.BadgeBean
import com.wellevo.ui.communityforum.model.TagListBean
import com.wellevo.ui.newpost.adapter.TagsAdapter
import com.wellevo.ui.post.model.PostListBean
import com.wellevo.ui.signup.adapter.SimpleImageAdapter

import github.hellocsl.cursorwheel.CursorWheelLayout

import java.util.ArrayList

import kotlin.jvm.internal.Ref

/**
 * As a Kotlin object there is one instance per process, so its fields are shared by every screen
 * that calls it and keep their values after any dialog closes.
 */
object DialogUtils {
    /**
     * Null until the first showProgressDialog call. After that it holds the last dialog made
     * there, even once dismissed, which is how hideProgressDialog reaches it from a different call
     * site.
     */
    private var pDialog: CustomProgressDialog? = null
    /**
     * Filled by dialogFilter's apply handler with the ids of the selected tags.
     */
    var tagStrArray: MutableList<String> = ArrayList()
    /**
     * Holds "", "low_to_high" or "high_to_low". Only dialogFilter's check boxes and its reset
     * write it.
     */
    var sortByPostLike: String = ""
    /**
     * Takes the same three values as sortByPostLike, for ordering by comments, and is written by
     * dialogFilter's comment check boxes and its reset. Both sort fields start empty and are not
     * cleared between dialogs, so a choice stays until a box or the reset changes it.
     */
    var sortByPostComment: String = ""

    /**
     * Custom dialog pick image
     */
    fun pickImagedialog(context: Context, listener: EvenListener) {
        // Unlike the other builders this one has no try/catch, so a failed lookup or cast here
        // throws to the caller instead of being printed.
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // With back and outside touches both disabled, the three views wired below are the only
        // ways out.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setContentView(R.layout.dialog_edit_pic)
        // A transparent window background lets the layout's own drawable show in place of the
        // default dialog frame.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The window animation style is read when the window is added, so it has to be set before
        // show() to take effect.
        dialog.window!!.attributes.windowAnimations = R.style.SmileWindow

        // Each lookup is cast to a concrete widget type. If the id is missing the non-null cast
        // throws, and if the view has another class a ClassCastException follows.
        val takePhotoRelative = dialog.findViewById<View>(R.id.takePhotoRelative) as RelativeLayout

        val photoRelativeLayout = dialog.findViewById<View>(R.id.photoRelativeLayout) as RelativeLayout

        val btnCancel = dialog.findViewById<View>(R.id.btn_cancel) as TextView

        // Both choices dismiss before firing, so the listener runs with the dialog already gone.
        // takePhotoRelative asks for the camera, photoRelativeLayout for the gallery, and cancel
        // fires nothing.
        takePhotoRelative.setOnClickListener(PickImageDialogCameraListener(dialog, listener))
        photoRelativeLayout.setOnClickListener(PickImageDialogGalleryListener(dialog, listener))
        btnCancel.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    fun showProgressDialog(context: Context, loadingText: String) {
        // Any exception while creating or showing the new dialog is printed and swallowed, so
        // callers get no signal when the progress dialog fails to appear.
        try {
            // Each call closes an earlier progress dialog still showing before replacing pDialog,
            // so only the newest one is on screen and hideProgressDialog reaches it.
            try {
                // Dismissing the old dialog has its own try, so a failure there still lets the new
                // dialog be created below.
                if (pDialog?.isShowing == true) pDialog!!.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // The returned dialog replaces pDialog before anything else, so a later failure in
            // show() still leaves the field pointing at the newest instance.
            pDialog = CustomProgressDialog.show(context, false, loadingText)
            if (pDialog != null) {
                // show() is called only when the returned dialog is not yet on screen, so this
                // works whether or not CustomProgressDialog.show already displayed it.
                if (!pDialog!!.isShowing)
                    pDialog!!.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Does nothing when no progress dialog was ever shown or the last one is already closed.
     * pDialog is not cleared, so repeated calls find it not showing and change nothing.
     */
    fun hideProgressDialog() {
        try {
            if (pDialog != null) {
                if (pDialog!!.isShowing)
                    pDialog!!.dismiss()
                if (pDialog!!.isShowing)
                    pDialog!!.dismiss()

            }
        } catch (e: Exception) {
            e.printStackTrace()
            pDialog!!.dismiss()
        }

    }

    /**
     * Shows an alert dialog with one button.
     * For type "Error" the error frame with the x symbol is shown and animated.
     *
     * @param type Type of alert to be shown, like "Error".
     * @param msg  Text to be shown in dialog.
     */
    @SuppressLint("SetTextI18n")
    fun showAlertDialog(mcontext: Context, type: String, msg: String): Dialog? {
        // Every step runs inside this try. If any lookup, cast or animation load throws, the
        // exception is printed and the function returns null, possibly without the dialog ever
        // being shown.
        try {
            val dialog = Dialog(mcontext, R.style.alert_dialog)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            // dialog_internet is shared by both showAlertDialog overloads, showFacebookDialog,
            // sessionExpireDialog, dialogWithEvent, dialogWithoutEvent, dialogForceUpdate and
            // dialogResetDate. All of them rely on its confirm_button, message and titleText ids,
            // and the alert variants also use error_frame and error_x.
            dialog.setContentView(R.layout.dialog_internet)
            // Back and outside touches are off, so the confirm button is the only way to close
            // this alert.
            dialog.setCancelable(false)
            dialog.window!!.attributes.windowAnimations = R.style.ZoomDialogAnimation
            dialog.setCanceledOnTouchOutside(false)
            val layout = dialog.findViewById<View>(R.id.error_frame) as FrameLayout
            // error_x is looked up inside error_frame rather than in the whole dialog, so the x
            // has to sit within that frame in the layout.
            val mImageX = layout.findViewById<View>(R.id.error_x) as ImageView
            val okayButton = dialog.findViewById<View>(R.id.confirm_button) as TextView
            val text = dialog.findViewById<View>(R.id.message) as TextView
            val title = dialog.findViewById<View>(R.id.titleText) as TextView

            text.text = msg

            // The match is exact and case sensitive. "Error" shows and animates the frame, while
            // any other string, "error" included, hides the frame and skips all animation.
            if (type == "Error") {
                layout.visibility = View.VISIBLE
                // Both branches set the same oops title. The type only decides whether the frame
                // and its animation appear.
                title.text = mcontext.resources.getString(R.string.oops)

                // fadeOutAnimation holds error_frame_in and runs on the frame. fadeInAnimation
                // holds error_x_in and runs on the x.
                val fadeOutAnimation = OptAnimationLoader.loadAnimation(mcontext, R.anim.error_frame_in)
                val fadeInAnimation = OptAnimationLoader.loadAnimation(mcontext, R.anim.error_x_in)

                // The cast needs error_x_in to load as an AnimationSet. Otherwise the
                // ClassCastException lands in the catch below and the call returns null before
                // show().
                val animationSet = fadeInAnimation as AnimationSet
                layout.startAnimation(fadeOutAnimation)
                mImageX.startAnimation(animationSet)
                // On API 19 and below, drop the first AlphaAnimation from the set.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                    // A linear search for the first AlphaAnimation child. For children [scale,
                    // alpha, translate] the loop stops at index 1 and that child is removed. With
                    // no alpha child the index ends equal to size, and the guard below removes
                    // nothing.
                    val animations = animationSet.animations
                    var index = 0
                    while (index < animations.size) {
                        if (animations[index] is AlphaAnimation) {
                            break
                        }
                        index++
                    }
                    // index equals size only when the loop found no AlphaAnimation, so this guard
                    // keeps removeAt in range.
                    if (index < animations.size) {
                        animations.removeAt(index)
                    }
                }

            } else {
                layout.visibility = View.GONE
                title.text = mcontext.resources.getString(R.string.oops)
            }

            // OK only dismisses. The returned Dialog lets the caller close it from code or attach
            // further handling.
            okayButton.setOnClickListener {
                dialog.dismiss()
            }

            dialog.show()
            return dialog

        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Reached only after an exception was caught above.
        return null
    }

    /**
     * Shows an alert dialog with one button and the given title.
     * For type "Error" the error frame with the x symbol is shown and animated.
     *
     * @param type Type of alert to be shown, like "Error".
     * @param msg  Text to be shown in dialog.
     */
    @SuppressLint("SetTextI18n")
    fun showAlertDialog(mcontext: Context, type: String, msg: String, title: String): Dialog? {
        // Built the same way as the three-argument overload. The one difference is that the title
        // text comes from the title argument in both branches instead of the fixed oops string.
        try {
            val dialog = Dialog(mcontext, R.style.alert_dialog)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.dialog_internet)
            dialog.setCancelable(false)
            dialog.window!!.attributes.windowAnimations = R.style.ZoomDialogAnimation
            dialog.setCanceledOnTouchOutside(false)
            val layout = dialog.findViewById<View>(R.id.error_frame) as FrameLayout
            val mImageX = layout.findViewById<View>(R.id.error_x) as ImageView
            val okayButton = dialog.findViewById<View>(R.id.confirm_button) as TextView
            val text = dialog.findViewById<View>(R.id.message) as TextView
            val titleTV = dialog.findViewById<View>(R.id.titleText) as TextView

            text.text = msg

            // Here too only the exact string "Error" shows the frame, and both branches put the
            // caller's title on screen.
            if (type == "Error") {
                layout.visibility = View.VISIBLE
                titleTV.text = title

                val fadeOutAnimation = OptAnimationLoader.loadAnimation(mcontext, R.anim.error_frame_in)
                val fadeInAnimation = OptAnimationLoader.loadAnimation(mcontext, R.anim.error_x_in)
                val animationSet = fadeInAnimation as AnimationSet
                layout.startAnimation(fadeOutAnimation)
                mImageX.startAnimation(animationSet)
                // On API 19 and below, drop the first AlphaAnimation from the set.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                    val animations = animationSet.animations
                    var index = 0
                    while (index < animations.size) {
                        if (animations[index] is AlphaAnimation) {
                            break
                        }
                        index++
                    }
                    if (index < animations.size) {
                        animations.removeAt(index)
                    }
                }

            } else {
                layout.visibility = View.GONE
                titleTV.text = title
            }

            okayButton.setOnClickListener {
                dialog.dismiss()
            }

            dialog.show()
            return dialog

        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }


    /**
     * Shows a message dialog titled with the given type, without the error frame.
     */
    @SuppressLint("SetTextI18n")
    fun showFacebookDialog(mcontext: Context, type: String, msg: String): Dialog? {
        // Uses the same dialog_internet shell as showAlertDialog but has no type check. The frame
        // is always hidden and the type argument becomes the title text.
        try {
            val dialog = Dialog(mcontext, R.style.alert_dialog)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.dialog_internet)
            dialog.setCancelable(false)
            dialog.window!!.attributes.windowAnimations = R.style.ZoomDialogAnimation
            dialog.setCanceledOnTouchOutside(false)
            val layout = dialog.findViewById<View>(R.id.error_frame) as FrameLayout
            val mImageX = layout.findViewById<View>(R.id.error_x) as ImageView
            val okayButton = dialog.findViewById<View>(R.id.confirm_button) as TextView
            val text = dialog.findViewById<View>(R.id.message) as TextView
            val title = dialog.findViewById<View>(R.id.titleText) as TextView

            text.text = msg
            layout.visibility = View.GONE
            // The type argument is shown verbatim as the title and is not compared with anything.
            title.text = type

            // OK only dismisses, and back and outside touches are off, so this tap is the only
            // exit.
            okayButton.setOnClickListener {
                dialog.dismiss()

            }

            dialog.show()
            return dialog

        } catch (e: Exception) {

            e.printStackTrace()
        }

        return null
    }


    /**
     * Open dialog wheel
     */
    fun showWheelDialog(mcontext: Context, list: ArrayList<String>, listener: EvenListener): Dialog? {
        // The adapter and the selection callback share the same list, so a wheel position maps
        // straight to list[pos].
        try {
            val adapter = SimpleImageAdapter(mcontext, list)
            val dialog = Dialog(mcontext, R.style.alert_dialog)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.dialog_currency_wheel)
            dialog.window!!.attributes.windowAnimations = R.style.ZoomDialogAnimation

            val wheelLayout = dialog.findViewById<CursorWheelLayout>(R.id.currencyWheel)
            wheelLayout.adapter = adapter
            dialog.setCancelable(false)
            // Dialog.setCanceledOnTouchOutside(true) also turns cancelable back on. After this
            // call both back and outside touches close the wheel, and neither fires a callback.
            dialog.setCanceledOnTouchOutside(true)
            // show() runs before the wheel listeners are attached. Both are set within this same
            // main-thread call, before any touch can be handled.
            dialog.show()
            // A selection reports list[pos] without dismissing, so the wheel stays open and each
            // new selection fires onSelectCurrency again. A pos outside the list would throw
            // inside the callback, outside this try.
            wheelLayout.setOnMenuSelectedListener { view, pos ->
                listener.onSelectCurrency(list[pos])
            }

            // Item clicks are accepted but lead to no callback; only a menu selection reaches the
            // listener.
            wheelLayout.setOnMenuItemClickListener { view, pos ->
            }
            return dialog

        } catch (e: Exception) {

            e.printStackTrace()
        }

        return null
    }


    /**
     * Shows the session expired alert.
     */
    @SuppressLint("SetTextI18n")
    fun sessionExpireDialog(mcontext: Activity): Dialog? {
        // Takes an Activity rather than a Context because the confirm button finishes it.
        try {
            val dialog = Dialog(mcontext, R.style.alert_dialog)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.dialog_internet)
            dialog.setCancelable(false)
            dialog.window!!.attributes.windowAnimations = R.style.ZoomDialogAnimation
            dialog.setCanceledOnTouchOutside(false)
            val layout = dialog.findViewById<View>(R.id.error_frame) as FrameLayout
            val mImageX = layout.findViewById<View>(R.id.error_x) as ImageView
            val okayButton = dialog.findViewById<View>(R.id.confirm_button) as TextView
            val text = dialog.findViewById<View>(R.id.message) as TextView
            val title = dialog.findViewById<View>(R.id.titleText) as TextView

            // Both texts come from fixed string resources. The frame is always shown and animated
            // here, whereas in showAlertDialog that depends on type.
            text.text = mcontext.resources.getString(R.string.login_proceed)
            title.text = mcontext.resources.getString(R.string.session_expired)
            layout.visibility = View.VISIBLE

            val fadeOutAnimation = OptAnimationLoader.loadAnimation(mcontext, R.anim.error_frame_in)
            val fadeInAnimation = OptAnimationLoader.loadAnimation(mcontext, R.anim.error_x_in)
            val animationSet = fadeInAnimation as AnimationSet
            layout.startAnimation(fadeOutAnimation)
            mImageX.startAnimation(animationSet)
            // On API 19 and below, drop the first AlphaAnimation from the set.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                val animations = animationSet.animations
                var index = 0
                while (index < animations.size) {
                    if (animations[index] is AlphaAnimation) {
                        break
                    }
                    index++
                }
                if (index < animations.size) {
                    animations.removeAt(index)
                }
            }

            // Dismissing first and then finishing the Activity closes the screen that showed the
            // alert. Back and outside touches are disabled, so this is the only exit.
            okayButton.setOnClickListener {
                dialog.dismiss()
                mcontext.finish()
            }

            dialog.show()
            return dialog

        } catch (e: Exception) {

            e.printStackTrace()
        }

        return null
    }

    fun onLogoutDialog(mcontext: Context, title: String, message: String, submitMsg: String, cancleMsg: String, listener: EvenListener) {
        // The body matches onDeleteDialog, onFinishExercise and syncNeedWhileLogoutAlertDialog:
        // the same window setup, the same dialog_log_out ids, and a header, message and button
        // labels from the caller. Only the confirm handler differs.
        try {
            //custom dialog
            val dialog = Dialog(mcontext)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setCancelable(false)
            dialog.window!!.attributes.windowAnimations = R.style.ZoomDialogAnimation
            dialog.setCanceledOnTouchOutside(false)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setContentView(R.layout.dialog_log_out)

            val text = dialog.findViewById<View>(R.id.textview__header) as TextView
            val textMsg = dialog.findViewById<View>(R.id.textview__messages) as TextView
            // title fills the header and is also handed to the OK handler below.
            text.text = title
            textMsg.text = message

            val dialogButton = dialog.findViewById<View>(R.id.button_ok) as TextView
            // if button is clicked, close the custom dialog
            val cancleButton = dialog.findViewById<View>(R.id.button_cancel) as TextView
            // The button labels come from the caller, so one layout serves different wordings.
            dialogButton.text = submitMsg
            cancleButton.text = cancleMsg

            // OK dismisses, then exits the app or signs out depending on the title.
            dialogButton.setOnClickListener(OnLogoutDialogListener(dialog, title, mcontext, listener))
            // Cancel closes without reaching the listener.
            cancleButton.setOnClickListener {
                dialog.dismiss()
            }
            dialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Only the confirm button fires, through ondeleteAccount; cancel closes without a callback, and
     * back and outside touches are disabled.
     */
    fun onDeleteDialog(mcontext: Context, title: String, message: String, submitMsg: String, cancleMsg: String, listener: EvenListener) {
        try {
            //custom dialog
            val dialog = Dialog(mcontext)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setCancelable(false)
            dialog.window!!.attributes.windowAnimations = R.style.ZoomDialogAnimation
            dialog.setCanceledOnTouchOutside(false)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setContentView(R.layout.dialog_log_out)

            val text = dialog.findViewById<View>(R.id.textview__header) as TextView
            val textMsg = dialog.findViewById<View>(R.id.textview__messages) as TextView
            text.text = title
            textMsg.text = message

            val dialogButton = dialog.findViewById<View>(R.id.button_ok) as TextView
            // if button is clicked, close the custom dialog
            val cancleButton = dialog.findViewById<View>(R.id.button_cancel) as TextView
            dialogButton.text = submitMsg
            cancleButton.text = cancleMsg

            // Unlike the logout dialog, this handler gets only the dialog and the listener, not
            // the title.
            dialogButton.setOnClickListener(OnDeleteDialogListener(dialog, listener))
            cancleButton.setOnClickListener {
                dialog.dismiss()
            }
            dialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun onFinishExercise(mcontext: Context, title: String, message: String, submitMsg: String, cancleMsg: String, listener: EvenListener) {
        // Same layout, flags and silent cancel as onDeleteDialog. Only the confirm handler
        // differs: OnFinishExerciseListener, built with the dialog and the listener.
        try {
            //custom dialog
            val dialog = Dialog(mcontext)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setCancelable(false)
            dialog.window!!.attributes.windowAnimations = R.style.ZoomDialogAnimation
            dialog.setCanceledOnTouchOutside(false)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setContentView(R.layout.dialog_log_out)

            val text = dialog.findViewById<View>(R.id.textview__header) as TextView
            val textMsg = dialog.findViewById<View>(R.id.textview__messages) as TextView
            text.text = title
            textMsg.text = message

            val dialogButton = dialog.findViewById<View>(R.id.button_ok) as TextView
            // if button is clicked, close the custom dialog
            val cancleButton = dialog.findViewById<View>(R.id.button_cancel) as TextView
            dialogButton.text = submitMsg
            cancleButton.text = cancleMsg

            dialogButton.setOnClickListener(OnFinishExerciseListener(dialog, listener))
            cancleButton.setOnClickListener {
                dialog.dismiss()
            }
            dialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun onDeactivateAccount(mcontext: Context, title: String, message: String, submitMsg: String, cancleMsg: String, listener: EvenListener) {
        // Only the message and the two button labels are set on dialog_join_community, so its
        // header keeps the layout's own text.
        try {
            //custom dialog
            val dialog = Dialog(mcontext)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setCancelable(false)
            dialog.window!!.attributes.windowAnimations = R.style.ZoomDialogAnimation
            dialog.setCanceledOnTouchOutside(false)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setContentView(R.layout.dialog_join_community)

            val text = dialog.findViewById<View>(R.id.textview__header) as TextView
            val textMsg = dialog.findViewById<View>(R.id.textview__messages) as TextView
            textMsg.text = message

            val dialogButton = dialog.findViewById<View>(R.id.button_ok) as TextView
            // if button is clicked, close the custom dialog
            val cancleButton = dialog.findViewById<View>(R.id.button_cancel) as TextView
            dialogButton.text = submitMsg
            cancleButton.text = cancleMsg

            // Confirm goes through OnDeactivateAccountListener. Back and outside touches are
            // disabled, so cancel is the only way to close without it.
            dialogButton.setOnClickListener(OnDeactivateAccountListener(dialog, listener))
            cancleButton.setOnClickListener {
                dialog.dismiss()
            }
            dialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun onJoinCommunityProfileDialog(mcontext: Context, message: String, submitMsg: String, cancleMsg: String, listener: EvenListener) {
        // Same layout and fills as onDeactivateAccount, but back and outside touches are enabled,
        // and those closes reach no callback.
        try {
            //custom dialog
            val dialog = Dialog(mcontext)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setCancelable(true)
            dialog.window!!.attributes.windowAnimations = R.style.ZoomDialogAnimation
            dialog.setCanceledOnTouchOutside(true)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setContentView(R.layout.dialog_join_community)

            val text = dialog.findViewById<View>(R.id.textview__header) as TextView
            val textMsg = dialog.findViewById<View>(R.id.textview__messages) as TextView
            textMsg.text = message

            val dialogButton = dialog.findViewById<View>(R.id.button_ok) as TextView
            // if button is clicked, close the custom dialog
            val cancleButton = dialog.findViewById<View>(R.id.button_cancel) as TextView
            dialogButton.text = submitMsg
            cancleButton.text = cancleMsg

            // Only the confirm button reaches the listener, through
            // OnJoinCommunityProfileListener.
            dialogButton.setOnClickListener(OnJoinCommunityProfileListener(dialog, listener))
            cancleButton.setOnClickListener {
                dialog.dismiss()
            }
            dialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun communityGuidelinesDialog(mcontext: Context, message: String) {
        // Shows guideline text that scrolls inside the dialog, with only a cancel button and no
        // callback.
        try {
            //custom dialog
            val dialog = Dialog(mcontext)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setCancelable(false)
            dialog.window!!.attributes.windowAnimations = R.style.ZoomDialogAnimation
            dialog.setCanceledOnTouchOutside(false)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setContentView(R.layout.dialog_community_guidelines)

            val textMsg = dialog.findViewById<View>(R.id.textview__messages) as TextView
            textMsg.text = message

            // ScrollingMovementMethod lets the TextView scroll its own text when that text is
            // taller than the view.
            textMsg.setMovementMethod(ScrollingMovementMethod())
            // On press the parent is told not to intercept, so drags scroll the text instead of
            // being taken by an enclosing container. On release interception is allowed again.
            // Returning false lets the TextView still handle the event itself, which is what
            // scrolls it.
            textMsg.setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(v: View?, p1: MotionEvent?): Boolean {
                    // The !! throws if the event is null. Moves and other actions change nothing.
                    if (p1!!.action == MotionEvent.ACTION_DOWN) {
                        textMsg.getParent().requestDisallowInterceptTouchEvent(true);
                    } else if (p1!!.action == MotionEvent.ACTION_UP) {
                        textMsg.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                    return false;
                }
            })

            val cancleButton = dialog.findViewById<View>(R.id.button_cancel) as TextView

            cancleButton.setOnClickListener {
                dialog.dismiss()
            }
            dialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun reportDialog(mcontext: Context, listener: EvenListener) {
        // Cancelable by back and outside touch. Those closes, like cancel, report nothing.
        try {
            //custom dialog
            val dialog = Dialog(mcontext)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setCancelable(true)
            dialog.window!!.attributes.windowAnimations = R.style.ZoomDialogAnimation
            dialog.setCanceledOnTouchOutside(true)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setContentView(R.layout.dialog_report)

            // The cast to TextView also accepts a subclass such as EditText. The confirm handler
            // reads whatever text the view holds at the moment of the tap.
            val textMsg = dialog.findViewById<View>(R.id.textview__messages) as TextView

            val dialogButton = dialog.findViewById<View>(R.id.button_ok) as TextView
            // if button is clicked, close the custom dialog

            textMsg.setOnTouchListener(object : View.OnTouchListener {
                // Uses the same parent-interception toggle as communityGuidelinesDialog, but no
                // movement method is set here.
                override fun onTouch(v: View?, p1: MotionEvent?): Boolean {
                    if (p1!!.action == MotionEvent.ACTION_DOWN) {
                        textMsg.getParent().requestDisallowInterceptTouchEvent(true);
                    } else if (p1!!.action == MotionEvent.ACTION_UP) {
                        textMsg.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                    return false;
                }
            })
            // An empty field still fires onReport, with an empty string, because no check is made
            // here.
            dialogButton.setOnClickListener {
                dialog.dismiss()

                // The typed text is passed after the dialog is dismissed.
                listener.onReport(textMsg.text.toString())
            }

            val cancleButton = dialog.findViewById<View>(R.id.button_cancel) as TextView

            cancleButton.setOnClickListener {
                dialog.dismiss()
            }
            dialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun onSocialDialog(mcontext: Context, listener: EvenListener) {
        // Each of the two share buttons goes through its own listener class, built with the dialog
        // and the listener. Cancel closes silently, and back and outside touches are disabled.
        try {
            //custom dialog
            val dialog = Dialog(mcontext)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setCancelable(false)
            dialog.window!!.attributes.windowAnimations = R.style.ZoomDialogAnimation
            dialog.setCanceledOnTouchOutside(false)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setContentView(R.layout.dialog_share_socail)

            val fbButton = dialog.findViewById<View>(R.id.button_fb) as ImageView
            val twiButton = dialog.findViewById<View>(R.id.button_twitter) as ImageView
            val cancleButton = dialog.findViewById<View>(R.id.button_cancel) as ImageView


            fbButton.setOnClickListener(OnSocialDialogFbListener(dialog, listener))
            twiButton.setOnClickListener(OnSocialDialogTwitterListener(dialog, listener))
            cancleButton.setOnClickListener {
                dialog.dismiss()
            }
            dialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    fun dialogShareComunity(mcontext: Activity, trophiesBean: BadgeBean, listener: EvenListener) {
        try {
            //custom dialog
            val dialog = Dialog(mcontext)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setCancelable(false)
            dialog.window!!.attributes.windowAnimations = R.style.ZoomDialogAnimation
            dialog.setCanceledOnTouchOutside(false)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setContentView(R.layout.dialog_trophies_community)

            val llFaceBook = dialog.findViewById<View>(R.id.facebook_LL) as LinearLayout
            val llTwitter = dialog.findViewById<View>(R.id.twiter_LL) as LinearLayout
            val llForum = dialog.findViewById<View>(R.id.forum_LL) as LinearLayout
            val cancleButton = dialog.findViewById<View>(R.id.button_cancel) as ImageView
            val iv_trophies = dialog.findViewById<View>(R.id.iv_trophies) as ImageView
            // The badge image comes from trophiesBean.imageUrl, which is handed with the target
            // view to CommonUtils.addImages.
            CommonUtils.addImages(mcontext, trophiesBean.imageUrl, iv_trophies)

            // The forum row fires before dismissing. The share rows dismiss first.
            llForum.setOnClickListener(DialogShareCommunityClickListener(listener, dialog))
            cancleButton.setOnClickListener {
                dialog.dismiss()
            }
            // The share rows take (dialog, listener), while the forum row above takes (listener,
            // dialog). Keep each constructor's order when editing.
            llFaceBook.setOnClickListener(DialogShareCommunityFbListener(dialog, listener))
            llTwitter.setOnClickListener(DialogShareCommunityTwitterListener(dialog, listener))
            dialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun dialogManageQuestion(mcontext: Context, listener: EvenListener) {
        // setCancelable is never called, so the Dialog default applies and back closes it. Outside
        // touches close it too, and neither fires a callback.
        try {
            //custom dialog
            val dialog = Dialog(mcontext)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setCanceledOnTouchOutside(true)
            dialog.window!!.attributes.windowAnimations = R.style.ZoomDialogAnimation
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setContentView(R.layout.dialog_manage_question)

            val btnResetStats = dialog.findViewById<View>(R.id.button_reset_stats) as TextView
            val btnManage = dialog.findViewById<View>(R.id.button_manage) as TextView
            val btnCancleButton = dialog.findViewById<View>(R.id.button_cancel) as ImageView

            // Reset stats and manage each go through their own listener class. Only the image
            // cancel closes silently.
            btnResetStats.setOnClickListener(ManageQuestionResetListener(dialog, listener))
            btnManage.setOnClickListener(ManageQuestionListener(dialog, listener))
            btnCancleButton.setOnClickListener {
                dialog.dismiss()
            }
            dialog.show()

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun blockAlertDialog(mcontext: Context, listener: EvenListener) {
        try {

            val dialog = Dialog(mcontext, R.style.DialogCommunity)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setCancelable(true)
            dialog.setCanceledOnTouchOutside(true)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            dialog.setContentView(R.layout.dialog_alert_block)
            // Called after setContentView, setLayout makes this dialog's window match the parent
            // in both width and height.
            dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

            // Both text views hand the listener first and the dialog second to their handler
            // classes.
            val tv_report = dialog.findViewById<View>(R.id.reportTV) as TextView
            val cgCloseRL = dialog.findViewById<View>(R.id.cgCloseRL) as TextView

            // Both choices fire before dismissing. Back and outside-touch closes fire neither
            // report nor block.
            tv_report.setOnClickListener(BlockAlertReportListener(listener, dialog))

            cgCloseRL.setOnClickListener(BlockAlertBlockListener(listener, dialog))
            dialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun blockDialog(mcontext: Context, headerMessage: String, isHTMLHeader: Boolean, listener: EvenListener) {
        try {

            // Uses the default Dialog theme, unlike the alert_dialog style used by the
            // single-button builders.
            val dialog = Dialog(mcontext)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setCancelable(false)
            dialog.window!!.attributes.windowAnimations = R.style.ZoomDialogAnimation
            dialog.setCanceledOnTouchOutside(false)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setContentView(R.layout.dialog_block)
            val btnYesTV = dialog.findViewById<View>(R.id.yesTV) as TextView
            val btnNoTV = dialog.findViewById<View>(R.id.noTV) as TextView
            val textViewHeader = dialog.findViewById<View>(R.id.textViewHeader) as TextView
            // With isHTMLHeader true the header is parsed as HTML, so markup such as <b> renders
            // as styling. With false the string is shown literally, tags included.
            if (isHTMLHeader)
                textViewHeader.text = Html.fromHtml(headerMessage)
            else
                textViewHeader.text = headerMessage

            val rlCross = dialog.findViewById<View>(R.id.rlCross) as RelativeLayout

            // Only yes fires, through onYes; no and the cross close silently.
            btnYesTV.setOnClickListener(BlockDialogYesListener(listener, dialog))

            btnNoTV.setOnClickListener {
                dialog.dismiss()
            }
            rlCross.setOnClickListener {
                dialog.dismiss()
            }
            dialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun askingGuestUserDialog(mcontext: Context, listener: EvenListener) {
        try {

            val dialog = Dialog(mcontext)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            // Back, outside touches and the cross below all close the dialog without a callback.
            dialog.setCancelable(true)
            dialog.window!!.attributes.windowAnimations = R.style.ZoomDialogAnimation
            dialog.setCanceledOnTouchOutside(true)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            dialog.setContentView(R.layout.dialog_guest_user)
            val btnSignIn = dialog.findViewById<View>(R.id.yes_sign_in) as TextView
            val btnContinue = dialog.findViewById<View>(R.id.no_continue) as TextView

            // Each handler is built with both buttons, the context, the listener and the dialog.
            // The two constructors take the clicked button first and the other one second.
            btnSignIn.setOnClickListener(AskingGuestUserYesListener(btnSignIn, mcontext, btnContinue, listener, dialog))
            btnContinue.setOnClickListener(AskingGuestUserNoListener(btnContinue, mcontext, btnSignIn, listener, dialog))
            val rlCross = dialog.findViewById<View>(R.id.rlCross) as RelativeLayout
            rlCross.setOnClickListener {
                dialog.dismiss()
            }
            dialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun podSystemDialog(mcontext: Context, selectPod: String, listener: EvenListener) {
        try {
            // Every click lambda below captures podSystem, so each tap rewrites this one local and
            // submit or next reports the latest value. It starts as "" and stays "" only if
            // selectPod passes checkString but matches none of the known values and no button is
            // tapped.
            var podSystem = ""
            val dialog = Dialog(mcontext)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setCancelable(false)
            dialog.window!!.attributes.windowAnimations = R.style.ZoomDialogAnimation
            dialog.setCanceledOnTouchOutside(false)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setContentView(R.layout.dialog_pod_system)
            val rbPrefilled = dialog.findViewById(R.id.rbPrefilled) as RadioButton
            val rbRefilled = dialog.findViewById(R.id.rbRefilled) as RadioButton
            //Initialise button view
            val btnRefillable = dialog.findViewById(R.id.refillableTXT) as TextView
            val btnPrefilled = dialog.findViewById(R.id.prefilledTXT) as TextView
            val btnDisposable = dialog.findViewById(R.id.disposablesTXT) as TextView
            // Each of the three text buttons paints itself white on the filled background, paints
            // the other two orange red on the unselected background, and records its own string.
            // These taps do not update the radio buttons.
            btnRefillable.setOnClickListener {
                btnRefillable.setTextColor(ContextCompat.getColor(mcontext,R.color.white))
                btnRefillable.background = mcontext.resources.getDrawable(R.drawable.ractangle_orange_red_background)

                btnPrefilled.setTextColor(ContextCompat.getColor(mcontext,R.color.orange_red))
                btnPrefilled.background = mcontext.resources.getDrawable(R.drawable.bg_unselected_prefilled)

                btnDisposable.setTextColor(ContextCompat.getColor(mcontext,R.color.orange_red))
                btnDisposable.background = mcontext.resources.getDrawable(R.drawable.bg_unselected_prefilled)

                podSystem = mcontext.getString(R.string.refilled)
            }
            btnPrefilled.setOnClickListener {
                btnPrefilled.setTextColor(ContextCompat.getColor(mcontext,R.color.white))
                btnPrefilled.background = mcontext.resources.getDrawable(R.drawable.ractangle_orange_red_background)

                btnRefillable.setTextColor(ContextCompat.getColor(mcontext,R.color.orange_red))
                btnRefillable.background = mcontext.resources.getDrawable(R.drawable.bg_unselected_prefilled)

                btnDisposable.setTextColor(ContextCompat.getColor(mcontext,R.color.orange_red))
                btnDisposable.background = mcontext.resources.getDrawable(R.drawable.bg_unselected_prefilled)

                podSystem = mcontext.getString(R.string.prefilled)
            }
            btnDisposable.setOnClickListener {
                btnDisposable.setTextColor(ContextCompat.getColor(mcontext,R.color.white))
                btnDisposable.background = mcontext.resources.getDrawable(R.drawable.ractangle_orange_red_background)

                btnRefillable.setTextColor(ContextCompat.getColor(mcontext,R.color.orange_red))
                btnRefillable.background = mcontext.resources.getDrawable(R.drawable.bg_unselected_prefilled)

                btnPrefilled.setTextColor(ContextCompat.getColor(mcontext,R.color.orange_red))
                btnPrefilled.background = mcontext.resources.getDrawable(R.drawable.bg_unselected_prefilled)

                podSystem = mcontext.getString(R.string.disposables)
            }
            // CommonUtils.checkString decides whether selectPod is matched at all. When it returns
            // false, the else branch checks rbPrefilled and records prefilled without restyling
            // any text button.
            if (CommonUtils.checkString(selectPod)) {
                // Accepts the localized prefilled string or the literal "prefilled". For example,
                // selectPod "prefilled" checks rbPrefilled, styles the prefilled button as
                // selected and sets podSystem to the prefilled resource string, not to the
                // literal.
                if (selectPod == mcontext.getString(R.string.prefilled) || selectPod == "prefilled") {
                    rbPrefilled.isChecked = true
                    btnPrefilled.setTextColor(ContextCompat.getColor(mcontext, R.color.white))
                    btnPrefilled.background = mcontext.resources.getDrawable(R.drawable.ractangle_orange_red_background)

                    btnRefillable.setTextColor(ContextCompat.getColor(mcontext, R.color.orange_red))
                    btnRefillable.background = mcontext.resources.getDrawable(R.drawable.bg_unselected_prefilled)

                    btnDisposable.setTextColor(ContextCompat.getColor(mcontext, R.color.orange_red))
                    btnDisposable.background = mcontext.resources.getDrawable(R.drawable.bg_unselected_prefilled)

                    podSystem = mcontext.getString(R.string.prefilled)
                } else if (selectPod == mcontext.getString(R.string.refilled) || selectPod == mcontext.getString(R.string.Refilled)) {
                    rbRefilled.isChecked = true
                    btnRefillable.setTextColor(ContextCompat.getColor(mcontext, R.color.white))
                    btnRefillable.background = mcontext.resources.getDrawable(R.drawable.ractangle_orange_red_background)

                    btnPrefilled.setTextColor(ContextCompat.getColor(mcontext, R.color.orange_red))
                    btnPrefilled.background = mcontext.resources.getDrawable(R.drawable.bg_unselected_prefilled)

                    btnDisposable.setTextColor(ContextCompat.getColor(mcontext, R.color.orange_red))
                    btnDisposable.background = mcontext.resources.getDrawable(R.drawable.bg_unselected_prefilled)
                    podSystem = mcontext.getString(R.string.refilled)

                } else if (selectPod == mcontext.getString(R.string.disposables) || selectPod == mcontext.getString(R.string.Disposables)) {
                    // There is no disposables radio, so this branch unchecks both radios and
                    // relies on the text button styling alone.
                    rbRefilled.isChecked = false
                    rbPrefilled.isChecked = false
                    btnDisposable.setTextColor(ContextCompat.getColor(mcontext, R.color.white))
                    btnDisposable.background = mcontext.resources.getDrawable(R.drawable.ractangle_orange_red_background)

                    btnRefillable.setTextColor(ContextCompat.getColor(mcontext, R.color.orange_red))
                    btnRefillable.background = mcontext.resources.getDrawable(R.drawable.bg_unselected_prefilled)

                    btnPrefilled.setTextColor(ContextCompat.getColor(mcontext, R.color.orange_red))
                    btnPrefilled.background = mcontext.resources.getDrawable(R.drawable.bg_unselected_prefilled)
                    podSystem = mcontext.getString(R.string.disposables)

                }
            } else {
                rbPrefilled.isChecked = true
                podSystem = mcontext.getString(R.string.prefilled)

            }

            val btnSubmit = dialog.findViewById(R.id.buttonSubmit) as Button
            val rlCross = dialog.findViewById(R.id.rlCross) as RelativeLayout
            val nextIV = dialog.findViewById(R.id.nextIV) as ImageView
            // The group is cast as nullable, so a layout without rdGroup skips the listener
            // instead of throwing.
            val mrgGroup = dialog.findViewById(R.id.rdGroup) as RadioGroup?
            mrgGroup?.setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener {
                // The isChecked calls above ran before this listener was attached, so they did not
                // trigger it; podSystem was set directly there instead.
                override fun onCheckedChanged(p0: RadioGroup?, checkedId: Int) {
                    // Only the two radio ids map to values. Any other id leaves podSystem as it
                    // was.
                    when (checkedId) {
                        R.id.rbPrefilled -> {
                            podSystem = mcontext.getString(R.string.prefilled)
                        }
                        R.id.rbRefilled -> {
                            podSystem = mcontext.getString(R.string.refilled)
                        }
                    }
                }
            })

            // Submit and the next arrow both dismiss and report the same podSystem. The cross
            // closes without reporting.
            btnSubmit.setOnClickListener {
                dialog.dismiss()
                listener.onPodtype(podSystem)
            }

            rlCross.setOnClickListener {
                dialog.dismiss()
            }
            nextIV.setOnClickListener {
                dialog.dismiss()
                listener.onPodtype(podSystem)
            }

            dialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun dialogWithEvent(mcontext: Activity, header: String, msg: String, listener: EvenListener): Dialog? {
        try {
            val dialog = Dialog(mcontext, R.style.alert_dialog)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.dialog_internet)
            dialog.setCancelable(false)
            dialog.window!!.attributes.windowAnimations = R.style.ZoomDialogAnimation
            dialog.setCanceledOnTouchOutside(false)
            // error_frame is not touched here, so it shows as the dialog_internet layout declares.
            val okayButton = dialog.findViewById<View>(R.id.confirm_button) as TextView
            val text = dialog.findViewById<View>(R.id.message) as TextView
            val title = dialog.findViewById<View>(R.id.titleText) as TextView

            title.text = header
            text.text = msg
            // Back and outside touches are disabled, so OK is the only way out, and it always
            // fires onsuccessEvent after dismissing.
            okayButton.setOnClickListener(DialogWithEventListener(dialog, listener))
            dialog.show()
            return dialog
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    fun progressDialogWithEvent(mcontext: Activity, title: String, value: String, listener: EvenListener): Dialog? {
        try {
            val dialog = Dialog(mcontext, R.style.alert_dialog)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.custom_progress_tab_dialog)
            // Cancelable by back and outside touch, and no button is wired, so those are the ways
            // to close it.
            dialog.setCancelable(true)
            dialog.window!!.attributes.windowAnimations = R.style.ZoomDialogAnimation
            dialog.setCanceledOnTouchOutside(true)
            val text = dialog.findViewById<View>(R.id.message) as TextView
            val titleTV = dialog.findViewById<View>(R.id.titleText) as TextView

            // If title equals the money_saved string, the header is total_text, a space and
            // saved_postfix. Otherwise title goes in the middle, so "Tanks" gives total_text + "
            // Tanks " + avoided_text.
            if (title == mcontext.getString(R.string.money_saved)) {
                titleTV.text = mcontext.getString(R.string.total_text) + " " + mcontext.getString(R.string.saved_postfix)
            } else {
                titleTV.text = mcontext.getString(R.string.total_text) + " " + title + " " + mcontext.getString(R.string.avoided_text)
            }
            // value is shown as given, with no formatting.
            text.text = value
            dialog.show()
            return dialog
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    fun dialogWithoutEvent(mcontext: Activity, header: String, msg: String): Dialog? {
        try {
            val dialog = Dialog(mcontext, R.style.alert_dialog)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.dialog_internet)
            dialog.setCancelable(false)
            dialog.window!!.attributes.windowAnimations = R.style.ZoomDialogAnimation
            dialog.setCanceledOnTouchOutside(false)
            val okayButton = dialog.findViewById<View>(R.id.confirm_button) as TextView
            val text = dialog.findViewById<View>(R.id.message) as TextView
            val title = dialog.findViewById<View>(R.id.titleText) as TextView

            title.text = header
            text.text = msg
            // OK only dismisses. With back and outside touches off, this is the only exit, and no
            // callback is reached.
            okayButton.setOnClickListener {
                dialog.dismiss()
            }
            dialog.show()
            return dialog
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    fun dialogWithSuccessSubmitQuestionnaireEvent(mcontext: Activity, header: String, msg: String, listener: EvenListener): Dialog? {
        try {
            // Uses the ThemeForBackgroundTransparent style and sets no window animation, unlike
            // the alert_dialog builders.
            val dialog = Dialog(mcontext, R.style.ThemeForBackgroundTransparent)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.dialog_success_questionnaire)
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            val btnSubmitModel = dialog.findViewById<View>(R.id.btnTapToContinue) as TextView
            // The tap-to-continue button is the only exit and goes through
            // DialogWithSuccessSubmitQuestionnaireEventListener with the dialog and the listener.
            btnSubmitModel.setOnClickListener(DialogWithSuccessSubmitQuestionnaireEventListener(dialog, listener))
            dialog.show()
            return dialog
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    fun dialogForProPackageDescription(mcontext: Activity, header: String, msg: String): Dialog? {
        try {
            val dialog = Dialog(mcontext, R.style.alert_dialog)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            // dialog_craving_registance_progress is shared with
            // dialogForCravingResistanceProgress. This builder fills only the message, and its OK
            // button just dismisses.
            dialog.setContentView(R.layout.dialog_craving_registance_progress)
            dialog.setCancelable(false)
            dialog.window!!.attributes.windowAnimations = R.style.ZoomDialogAnimation
            dialog.setCanceledOnTouchOutside(false)
            val dialogButton = dialog.findViewById<View>(R.id.button_ok) as TextView

            val text = dialog.findViewById<View>(R.id.textview__messages) as TextView

            text.text = msg
            dialogButton.setOnClickListener {

                dialog.dismiss()

            }
            dialog.show()
            return dialog
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    fun dialogForCravingResistanceProgress(mcontext: Activity, header: String, msg: String, listener: EvenListener): Dialog? {
        try {
            val dialog = Dialog(mcontext, R.style.alert_dialog)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.dialog_craving_registance_progress)
            dialog.setCancelable(false)
            dialog.window!!.attributes.windowAnimations = R.style.ZoomDialogAnimation
            dialog.setCanceledOnTouchOutside(false)
            val dialogButton = dialog.findViewById<View>(R.id.button_ok) as TextView
            val cancleButton = dialog.findViewById<View>(R.id.button_cancel) as TextView

            val messages = dialog.findViewById<View>(R.id.textview__messages) as TextView
            val title = dialog.findViewById<View>(R.id.titleText) as TextView

            // Unlike dialogForProPackageDescription, this builder fills the titleText view. OK
            // goes through CravingResistanceOkListener, and cancel closes silently.
            title.text = header
            messages.text = msg
            dialogButton.setOnClickListener(CravingResistanceOkListener(dialog, listener))
            cancleButton.setOnClickListener {
                dialog.dismiss()
            }
            dialog.show()
            return dialog
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    fun dialogForGuidedBreathingExerciseAndAccountabilityPost(target: String, mcontext: Activity, header: String, msg: String, listener: EvenListener): Dialog? {
        try {
            val dialog = Dialog(mcontext, R.style.alert_dialog)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.dialog_guided_breathing)
            dialog.setCancelable(false)
            dialog.window!!.attributes.windowAnimations = R.style.ZoomDialogAnimation
            dialog.setCanceledOnTouchOutside(false)
            val dialogButton = dialog.findViewById<View>(R.id.button_next) as TextView
            val cancleButton = dialog.findViewById<View>(R.id.button_cancel) as TextView
            val text = dialog.findViewById<View>(R.id.textview__messages) as TextView
            val title = dialog.findViewById<View>(R.id.titleText) as TextView

            title.text = header
            text.text = msg

            cancleButton.setOnClickListener {

                dialog.dismiss()
            }
            // target is passed to GuidedBreathingNextListener along with the dialog and the
            // listener; nothing else here reads it.
            dialogButton.setOnClickListener(GuidedBreathingNextListener(dialog, target, listener))
            dialog.show()
            return dialog
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * Fills a stats card for display only. Every text comes from the caller's strings and the
     * profile picture from postListBean.userProfile through CommonUtils.addImages. No button is
     * wired, so back or an outside touch closes it.
     */
    @SuppressLint("NewApi")
    fun dialogForCommunityUserButton(mcontext: Context, monySaved: String, ejuice: String, nicotineConsumed: String, tanksNotVaped: String, userName: String,
                                     postListBean: PostListBean, dayString: String, hourString: String, minuteString: String, proUser: String, listener: EvenListener) {
        try {
            //custom dialog
            val dialog = Dialog(mcontext)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setCancelable(true)
            dialog.window!!.attributes.windowAnimations = R.style.ZoomDialogAnimation
            dialog.setCanceledOnTouchOutside(true)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setContentView(R.layout.dialog_community_forum)

            val tvSaveMoney = dialog.findViewById<View>(R.id.tv_money_saved) as TextView
            val tvEjuice = dialog.findViewById<View>(R.id.tv_ejuice) as TextView
            val tvNicotine = dialog.findViewById<View>(R.id.tv_nicotine_consumed) as TextView
            val tvTanks = dialog.findViewById<View>(R.id.tv_tanks_not_vaped) as TextView
            var tvUserName = dialog.findViewById<View>(R.id.tv_user_name) as TextView
            var tvDay_ago = dialog.findViewById<View>(R.id.tv_day_ago) as TextView
            val tvHr_ago = dialog.findViewById<View>(R.id.tv_hr_ago) as TextView
            val tvMin_ago = dialog.findViewById<View>(R.id.tv_min_ago) as TextView
            val ivProfileImage = dialog.findViewById<View>(R.id.iv_profile_pic) as ImageView
            val tvProPackage = dialog.findViewById<View>(R.id.tv_pro_label) as TextView

            CommonUtils.addImages(mcontext, postListBean.userProfile, ivProfileImage)
            tvSaveMoney.text = monySaved
            tvEjuice.text = ejuice
            tvNicotine.text = nicotineConsumed
            tvTanks.text = tanksNotVaped
            tvUserName.text = userName
            tvDay_ago.text = dayString
            tvHr_ago.text = hourString
            tvMin_ago.text = minuteString
            tvProPackage!!.text = proUser

            // Only an exactly empty proUser hides the pro label. Any other string, even a single
            // space, shows the label with that text.
            if (proUser == "")
                tvProPackage!!.visibility = View.GONE
            else
                tvProPackage!!.visibility = View.VISIBLE
            dialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    fun dialogForceUpdate(mcontext: Activity, header: String, msg: String, listener: EvenListener): Dialog? {
        try {
            val dialog = Dialog(mcontext, R.style.alert_dialog)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.dialog_internet)
            dialog.setCancelable(false)
            dialog.window!!.attributes.windowAnimations = R.style.ZoomDialogAnimation
            dialog.setCanceledOnTouchOutside(false)
            val okayButton = dialog.findViewById<View>(R.id.confirm_button) as TextView
            val text = dialog.findViewById<View>(R.id.message) as TextView
            val title = dialog.findViewById<View>(R.id.titleText) as TextView

            title.text = header
            text.text = msg
            // Back and outside touches are off, so ForceUpdateListener on OK is the only way out
            // of this dialog.
            okayButton.setOnClickListener(ForceUpdateListener(dialog, listener))
            dialog.show()
            return dialog
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    fun dialogResetDate(mcontext: Activity, header: String, msg: String, listener: EvenListener): Dialog? {
        try {
            val dialog = Dialog(mcontext, R.style.alert_dialog)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.dialog_internet)
            // Unlike dialogForceUpdate, back and outside touches close this one, and those closes
            // skip DialogResetDateListener.
            dialog.setCancelable(true)
            dialog.window!!.attributes.windowAnimations = R.style.ZoomDialogAnimation
            dialog.setCanceledOnTouchOutside(true)
            val okayButton = dialog.findViewById<View>(R.id.confirm_button) as TextView
            val text = dialog.findViewById<View>(R.id.message) as TextView
            val title = dialog.findViewById<View>(R.id.titleText) as TextView

            title.text = header
            text.text = msg
            okayButton.setOnClickListener(DialogResetDateListener(dialog, listener))
            dialog.show()
            return dialog
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * Returns nothing, so callers cannot dismiss it from code. The OK button is the only exit,
     * since back and outside touches are off.
     */
    fun dialogTimerValue(mcontext: Activity, header: String, msg: String) {
        try {
            val dialog = Dialog(mcontext, R.style.alert_dialog)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.dialog_timer_value)
            dialog.setCancelable(false)
            dialog.window!!.attributes.windowAnimations = R.style.ZoomDialogAnimation
            dialog.setCanceledOnTouchOutside(false)
            val okayButton = dialog.findViewById<View>(R.id.confirm_button) as TextView
            val text = dialog.findViewById<View>(R.id.message) as TextView
            val title = dialog.findViewById<View>(R.id.titleText) as TextView

            title.text = header
            text.text = msg
            okayButton.setOnClickListener {
                dialog.dismiss()
            }
            dialog.show()

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun dialogWithexerciseGettingFinished(mcontext: Activity, header: String, msg: String, listener: EvenListener): Dialog? {
        try {
            val dialog = Dialog(mcontext, R.style.alert_dialog)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.dialog_finished_work)
            dialog.setCancelable(false)
            dialog.window!!.attributes.windowAnimations = R.style.ZoomDialogAnimation
            dialog.setCanceledOnTouchOutside(false)
            // The layout has this one button, so every close goes through
            // DialogWithexerciseGettingFinishedListener.
            val btnFinished = dialog.findViewById<View>(R.id.btnFinished) as TextView

            btnFinished.setOnClickListener(DialogWithexerciseGettingFinishedListener(dialog, listener))
            dialog.show()
            return dialog
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    fun dialogChangePassword(mcontext: Activity, header: String, msg: String, listener: EvenListener): Dialog? {
        try {
            val dialog = Dialog(mcontext, R.style.ThemeForBackgroundTransparent)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.dialog_change_password)
            dialog.setCancelable(false)
            dialog.window!!.attributes.windowAnimations = R.style.ZoomDialogAnimation
            dialog.setCanceledOnTouchOutside(false)
            val ivCancel = dialog.findViewById<View>(R.id.ivCancel) as ImageView
            var btnSubmitModel = dialog.findViewById<View>(R.id.btnTapToContinue) as TextView
            // The image cancel is the control here that dismisses the dialog; back and outside
            // touches are off.
            ivCancel.setOnClickListener {
                dialog.dismiss()
            }
            btnSubmitModel.setOnClickListener {
            }
            dialog.show()
            return dialog
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * Custom dialog filter
     */
    @SuppressLint("NewApi")
    fun dialogFilter(mcontext: Activity, header: String, msg: String,
                                listener: EvenListener,tagList: ArrayList<TagListBean>,
                                sortByPostLikeStr: String,sortByPostCommentStr: String): Dialog? {
        // The caller supplies the tag list and the two current sort strings. The dialog then
        // writes choices into the shared fields and reports them through the listener from its
        // cancel, apply and reset handlers.
        try {
            val dialog = Dialog(mcontext, R.style.ThemeForBackgroundTransparent)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.dialog_filter)
            // Back and outside touches are off, so cancel, apply and reset are the only exits.
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)

            // Local to this dialog instance; set by the apply handler and read by the cancel handler.
            val isFilterUpdated = Ref.BooleanRef()
            val ivCancel = dialog.findViewById<View>(R.id.ivCancel) as ImageView
            val applyFilter = dialog.findViewById<View>(R.id.applyFilter) as TextView
            val tvReset = dialog.findViewById<View>(R.id.tvReset) as TextView

            val ivLikeLowToHigh = dialog.findViewById<View>(R.id.ckLikeLowToHigh) as CheckBox
            val ivLikeHighToLow = dialog.findViewById<View>(R.id.ckLikeHighToLow) as CheckBox
            val ivPostLowToHigh = dialog.findViewById<View>(R.id.ckPostLowToHigh) as CheckBox
            val ivPostHighToLow = dialog.findViewById<View>(R.id.ckPostHighToLow) as CheckBox

            ivLikeLowToHigh.typeface =  ResourcesCompat.getFont(mcontext,R.font.gilroy_regular)
            ivLikeHighToLow.typeface = ResourcesCompat.getFont(mcontext,R.font.gilroy_regular)
            ivPostLowToHigh.typeface = ResourcesCompat.getFont(mcontext,R.font.gilroy_regular)
            ivPostHighToLow.typeface = ResourcesCompat.getFont(mcontext,R.font.gilroy_regular)

            val rvTags = dialog.findViewById<View>(R.id.rv_tags) as RecyclerView
            // A horizontal grid with span count 2 gives two rows that fill column by column. Five
            // tags sit as [0,1], [2,3], [4] from left to right.
            rvTags.layoutManager = GridLayoutManager(mcontext, 2, RecyclerView.HORIZONTAL, false)
            var tagsAdapter: TagsAdapter = TagsAdapter(mcontext, tagList)
            // The same tagList instance goes to the adapter, the tag click handler, apply and
            // reset, so the selections made in the grid are what apply and reset see.
            rvTags.adapter = tagsAdapter
            tagsAdapter.notifyDataSetChanged()

            (rvTags.adapter as TagsAdapter).setOntemClickListener(FilterTagClickListener(tagList, tagsAdapter))



            // These pre-checks read the arguments, not the shared fields, and run before the
            // change listeners below are attached, so opening the dialog writes nothing to
            // sortByPostLike or sortByPostComment. A string other than the two known values leaves
            // both boxes of that pair unchecked.
            if (sortByPostLikeStr =="low_to_high"){
                ivLikeLowToHigh.isChecked =true
            }
            if (sortByPostLikeStr =="high_to_low"){
                ivLikeHighToLow.isChecked =true
            }
            if (sortByPostCommentStr =="low_to_high"){
                ivPostLowToHigh.isChecked =true
            }
            if (sortByPostCommentStr =="high_to_low"){
                ivPostHighToLow.isChecked =true
            }

            // Each check box keeps the shared sort value in step and unchecks its opposite.
            ivLikeLowToHigh.setOnCheckedChangeListener { compoundButton, checked ->
                if (checked) {
                    // Setting the opposite box to false first fires its listener with checked
                    // false. If sortByPostLike still held "high_to_low", that listener clears it
                    // to "", and the next line then stores "low_to_high", so switching sides ends
                    // with the new value.
                    ivLikeHighToLow.isChecked =false
                    sortByPostLike = "low_to_high"
                } else if (sortByPostLike == "low_to_high")
                    // Unchecking clears the field only while it holds this box's own value, so it
                    // never erases a value the opposite box has written.
                    sortByPostLike = ""
            }
            ivLikeHighToLow.setOnCheckedChangeListener { compoundButton, checked ->
                if (checked) {
                    // Works like the low-to-high box: the opposite box is cleared first, then
                    // "high_to_low" is stored.
                    ivLikeLowToHigh.isChecked =false
                    sortByPostLike = "high_to_low"
                } else if (sortByPostLike == "high_to_low")
                    sortByPostLike = ""
            }
            ivPostLowToHigh.setOnCheckedChangeListener { compoundButton, checked ->
                if (checked) {
                    // The comment pair follows the same steps on sortByPostComment. For example,
                    // checking low-to-high while high-to-low is on first clears the field to ""
                    // through the cascade and then stores "low_to_high".
                    ivPostHighToLow.isChecked =false
                    sortByPostComment = "low_to_high"
                } else if (sortByPostComment == "low_to_high")
                    sortByPostComment = ""
            }
            ivPostHighToLow.setOnCheckedChangeListener { compoundButton, checked ->
                if (checked) {
                    ivPostLowToHigh.isChecked =false
                    sortByPostComment = "high_to_low"
                } else if (sortByPostComment == "high_to_low")
                    sortByPostComment = ""
            }
            // isFilterUpdated turns true once an apply tap finds a selected tag. Cancel reports the
            // shared filters only after that, and closes the dialog either way.
            ivCancel.setOnClickListener(FilterApplyClickListener(isFilterUpdated, listener, dialog))
            // Apply rebuilds tagStrArray from the selected tags' ids, in tagList order. Up to five
            // tags apply and close; more show an alert over this dialog, which stays open.
            applyFilter.setOnClickListener(FilterTagsApplyClickListener(tagList, isFilterUpdated, listener, dialog, mcontext))
            // Reset clears the tags, the four boxes and both sort fields, reports the empty filters
            // and dismisses.
            tvReset.setOnClickListener(FilterResetClickListener(tagList, tagsAdapter, ivPostHighToLow, ivPostLowToHigh,
                ivLikeLowToHigh, ivLikeHighToLow, listener, dialog))
            // On success the dialog is returned already showing. The filter result arrives only
            // through the listener calls made by the three handlers.
            dialog.show()
            return dialog
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    fun syncNeedWhileLogoutAlertDialog(mcontext: Context, title: String, message: String, submitMsg: String, cancleMsg: String, listener: EvenListener) {
        // Built like onLogoutDialog, but confirm calls the listener inline instead of through a
        // listener class, and no title is passed to it.
        try {
            //custom dialog
            val dialog = Dialog(mcontext)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setCancelable(false)
            dialog.window!!.attributes.windowAnimations = R.style.ZoomDialogAnimation
            dialog.setCanceledOnTouchOutside(false)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setContentView(R.layout.dialog_log_out)

            val text = dialog.findViewById<View>(R.id.textview__header) as TextView
            val textMsg = dialog.findViewById<View>(R.id.textview__messages) as TextView
            text.text = title
            textMsg.text = message

            val dialogButton = dialog.findViewById<View>(R.id.button_ok) as TextView
            // if button is clicked, close the custom dialog
            val cancleButton = dialog.findViewById<View>(R.id.button_cancel) as TextView
            dialogButton.text = submitMsg
            cancleButton.text = cancleMsg

            // Only the confirm button fires, through onWithoutSyncLogout; cancel closes silently.
            dialogButton.setOnClickListener {
                dialog.dismiss()
                // Dismiss runs before the callback, so the listener runs with the dialog already
                // closed.
                listener.onWithoutSyncLogout()
            }
            cancleButton.setOnClickListener {
                dialog.dismiss()
            }
            dialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

}
