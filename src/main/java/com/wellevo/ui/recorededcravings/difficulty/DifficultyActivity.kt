/*
 * Screen where the user picks how hard a craving was, on a 1 to 10 wheel that starts at 3, before
 * moving to the next step. onCreate links the view model to this navigator and calls initView,
 * which calls back into init to set up the picker. The choice is stored in selectedValue when
 * scrolling comes to rest. btnNext forwards the date, cause and emotion passed in by the previous
 * screen, together with that choice, to openVaped. Result code 7356 is passed back up so that
 * earlier screens close too.
 */
package com.wellevo.ui.recorededcravings.difficulty

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.wellevo.BR
import com.wellevo.R
import com.wellevo.databinding.ActivityDifficultyBinding
import com.wellevo.ui.base.BaseActivityQuitJ
import com.wellevo.utils.AppConstants
import com.wellevo.utils.CommonUtils
import com.wellevo.utils.DialogUtils
import com.wellevo.utils.scroll_layout.NumberPicker

class DifficultyActivity: BaseActivityQuitJ<ActivityDifficultyBinding, DifficultyViewModel>(), DifficultyNavigator {
    override fun getContentViewId(): Int {
        return getLayoutId()
    }

    /**
     * getViewModel returns this same instance, so the base class and this activity share one view
     * model.
     */
    var mViewModel: DifficultyViewModel = DifficultyViewModel()

    override fun getBindingVariable(): Int {
        return BR.difficultyVM
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_difficulty
    }

    override fun getViewModel(): DifficultyViewModel {
        return mViewModel
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewModel.navigator = this
        mViewModel.initView()

        var headerText: TextView? = findViewById<TextView>(R.id.txtHeader)
        headerText!!.setText(resources.getString(R.string.difficulty))
        var layBack: RelativeLayout? = findViewById<RelativeLayout>(R.id.imgBack)
        layBack!!.visibility = View.VISIBLE
        init()
    }

    override fun getNavigationMenuItemId(): Int {
       return R.id.timmer
    }
    /**
     * Starts at the picker's initial value, and only the scroll listener below changes it.
     */
    var selectedValue = 3

    override fun init() {
        val dataList = arrayListOf<String>()

        val adapter = DifficultyAdapter(applicationContext, dataList)

        val numberPicker  = findViewById<NumberPicker>(R.id.horizontal_number_picker)
        numberPicker.setSelectedTextSize(resources.getDimension(R.dimen.selected_text_size))
        numberPicker.setSelectedTextSize(R.dimen.selected_text_size)
        numberPicker.setTypeface(Typeface.create(getString(R.string.font_bold), Typeface.BOLD))
        numberPicker.setTypeface(getString(R.string.font_bold), Typeface.BOLD)
        numberPicker.setTypeface(getString(R.string.font_bold))
        numberPicker.setTypeface(R.string.font_bold, Typeface.BOLD)
        numberPicker.setTypeface(R.string.font_bold)

        numberPicker.setTextSize(resources.getDimension(R.dimen.text_size))
        numberPicker.setTextSize(R.dimen.text_size)
        numberPicker.setTypeface(Typeface.create(getString(R.string.font_bold), Typeface.BOLD))
        numberPicker.setTypeface(getString(R.string.font_bold), Typeface.BOLD)
        numberPicker.setTypeface(getString(R.string.font_bold))
        numberPicker.setTypeface(R.string.font_bold, Typeface.BOLD)
        numberPicker.setTypeface(R.string.font_bold)


        numberPicker.setMaxValue(10)
        numberPicker.setMinValue(1)
        numberPicker.setValue(3)

        // Options
        numberPicker.setFadingEdgeEnabled(true)
        numberPicker.setScrollerEnabled(true)
        // With wrapping on, scrolling past 10 continues at 1.
        numberPicker.setWrapSelectorWheel(true)
        numberPicker.setAccessibilityDescriptionEnabled(true)
        numberPicker.setOnClickListener(View.OnClickListener { numberPicker: View? -> })
        numberPicker.setOnValueChangedListener({ picker: NumberPicker, oldVal: Int, newVal: Int ->
        })
        // Reading the value only when scrolling stops stores the settled number, not each one
        // passed. For example, a fling from 3 that stops on 7 stores 7 once.
        numberPicker!!.setOnScrollListener(NumberPicker.OnScrollListener { view, scrollState ->
            if (scrollState == NumberPicker.OnScrollListener.SCROLL_STATE_IDLE){
                selectedValue = view.value
            }
        })
        setListener()
    }

    override fun showProgressBar() {
         showProgressDialog(this, resources.getString(R.string.LOADING))
    }

    override fun hideProgressBar() {
    hideProgressDialog()
    }

    override fun showBottomProgress() {
    }

    override fun showNetworkError(userMessage: String?) {
        // The message is force-unwrapped, so a null message throws instead of showing the dialog.
        DialogUtils.showAlertDialog(this, resources.getString(R.string.msg_type),userMessage!!)
    }

    override fun hideBottomProgress() {
    }

    override fun showSessionExpireAlert() {
        DialogUtils.sessionExpireDialog(this)
    }

    override fun getStringResource(stringId: Int): String? {
        return resources.getString(stringId)
    }
    override fun onUpdateAppVersion(message: String?) {

    }

    override fun finishAllActivity() {
        val intent = Intent()
        // 7356 tells the calling screen to finish as well; onActivityResult passes it further up
        // in the same way.
        setResult(7356,intent)
        finish()
    }

    private fun setListener() {
        var layBack: RelativeLayout? = findViewById<RelativeLayout>(R.id.imgBack)
        layBack!!.setOnClickListener(clickListener)
    }

    private val clickListener = View.OnClickListener {
        when (it.id) {
            R.id.imgBack -> {
                finishActivity()
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed();
        finishActivity()
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request 56 returning OK is relayed as OK, and this screen then closes.
        if (resultCode == Activity.RESULT_OK && requestCode == 56){
            val intent = Intent()
            setResult(Activity.RESULT_OK,intent)
            finish()
        }
        // A 7356 result is relayed whatever the request code, so each screen in the chain closes
        // in turn.
        if(resultCode == 7356){
            val intent = Intent()
            setResult(7356,intent)
            finish()
        }

        Log.e("onActivityResult:- "," CheckIns")

    }

    override fun btnCancel() {
        val intent = Intent()
        setResult(Activity.RESULT_OK,intent)
        finish()
    }

    override fun tryAgain() {
        CommonUtils.isInternetOn(this)
    }

    override fun btnNext() {
     // The three extras are force-unwrapped, so starting this screen without them throws when Next
     // is pressed.
     val date  = intent.getStringExtra(AppConstants.CRAVINGS_DATE)!!
     val causeOfCraving  = intent.getStringExtra(AppConstants.CAUSE_OF_CRAVINGS)!!
     val feelingEmotional  = intent.getStringExtra(AppConstants.FEELING_EMOTIONAL)!!
        // The difficulty is sent as text, for example "3" if the picker was never scrolled.
        openVaped(date,causeOfCraving,feelingEmotional,selectedValue.toString())
    }

}
