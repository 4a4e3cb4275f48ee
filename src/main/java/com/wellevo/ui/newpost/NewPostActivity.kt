/*
 * Composes a new community post or edits an existing one. The launching intent supplies a required
 * tag list, an optional trophy to attach, and an optional post to edit. When a post is given, its
 * title, description and tags are pre-filled. Tags appear in a two-row horizontal grid, and
 * tapping one flips its selected flag. onCreate registers the activity as the view model's
 * navigator before initView runs. addPost validates the form, builds a string map and sends it to
 * callUpdatePost or callAddNewPost. Either success shows a dialog whose confirm button returns
 * RESULT_OK and closes the screen.
 */
package com.wellevo.ui.newpost

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.util.Log
import android.view.MotionEvent
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.wellevo.BR
import com.wellevo.R
import com.wellevo.databinding.ActivityCreateGoalBinding
import com.wellevo.ui.badge.adapter.model.BadgeBean
import com.wellevo.ui.base.BaseActivityMvvm
import com.wellevo.ui.communityforum.model.TagListBean
import com.wellevo.ui.newpost.adapter.TagsAdapter
import com.wellevo.ui.post.model.PostListBean
import com.wellevo.utils.AppConstants
import com.wellevo.utils.ClickListener
import com.wellevo.utils.CommonUtils
import com.wellevo.utils.DialogUtils
import com.wellevo.utils.ServerParsingConstants

import kotlinx.android.synthetic.main.activity_new_post.*

import org.apache.commons.lang3.StringEscapeUtils
import org.json.JSONArray

class NewPostActivity : BaseActivityMvvm<ActivityCreateGoalBinding, NewPostViewModel>(),
        NewPostNavigator {


    /**
     * Post being edited. It is set only when the intent carries POST_BEAN, and addPost then
     * requires its id.
     */
    private var postBean: PostListBean? = null
    private var trophy_bean: BadgeBean? = null
    /**
     * True when editing. It makes addPost update instead of create, and makes setData pre-select
     * the post's tags.
     */
    var updatePost = false
    /**
     * Sent as trophy_id. It stays empty when no trophy was passed or the user removed it with
     * crossIV.
     */
    private var trophyId: String = ""

    /**
     * Ids of the selected tags. checkTagSelectedOrNot rebuilds it during validation, and it is
     * sent as tag_ids.
     */
    private var tagIdArrayList = java.util.ArrayList<String>()
    /**
     * Every tag from the intent; the adapter shows this same list, and its selected flags decide
     * what gets submitted.
     */
    private var tagArrayList = ArrayList<TagListBean>()
    /**
     * Tags parsed from the edited post, used only to mark the matching entries of tagArrayList.
     */
    private var selectedTagArrayList = ArrayList<TagListBean>()

    var mNewPostViewModel: NewPostViewModel = NewPostViewModel()

    override fun getViewModel(): NewPostViewModel {
        return mNewPostViewModel;
    }

    override fun getBindingVariable(): Int {
        return BR.NewPostVM
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_new_post
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The navigator must be set before initView so the view model's callbacks reach this
        // activity.
        mNewPostViewModel.navigator = this
        mNewPostViewModel.initView()

    }

    override fun onUpdateAppVersion(error: String?) {
        // error!! throws when the view model passes a null message.
        DialogUtils.dialogForceUpdate(this, resources.getString(R.string.oops), error!!, ItemEventListener())
    }

    override fun showSessionExpireAlert() {
        DialogUtils.sessionExpireDialog(this@NewPostActivity)
    }

    override fun getStringResource(id: Int): String {

        return resources.getString(id)

    }

    override fun hideProgressBar() {
        hideProgressDialog()
    }

    override fun showProgressBar() {
        showProgressDialog(this, resources.getString(R.string.LOADING))
    }

    override fun init() {
        setListener()
        txtHeader.text = resources.getString(R.string.new_post)
        if (intent.hasExtra(AppConstants.TROPHY_BEAN)) {
            val trophy: BadgeBean? = intent.getSerializableExtra(AppConstants.TROPHY_BEAN) as BadgeBean
            if (trophy != null) {
                // Keeps the trophy and shows its card; its id goes into the request unless crossIV
                // removes it.
                trophy_bean = trophy
                awordRelative.visibility = View.VISIBLE
                crossIV.visibility = View.VISIBLE
                trophyId = trophy.id.toString()
                awordTV.text = trophy.title

                CommonUtils.addImages(this, trophy.imageUrl, awordIV)

            }

        }
        if (intent.hasExtra(AppConstants.POST_BEAN)) {
            updatePost = true
            postBean = intent.getSerializableExtra(AppConstants.POST_BEAN) as PostListBean?
            txtHeader.text = resources.getString(R.string.update_post)

            // addPost stores text through escapeJava, so it is unescaped here. For example, a
            // stored backslash-n becomes a real line break.
            titleET.text = Editable.Factory.getInstance().newEditable(StringEscapeUtils.unescapeJava(postBean?.title))
            discriptionET.text = Editable.Factory.getInstance().newEditable(StringEscapeUtils.unescapeJava(postBean?.description))

            // A JSON array string whose elements each hold a TAG_DETAIL object with title and id.
            // A null string throws at !!, and an empty string skips parsing.
            val arrayList: String? = postBean?.selectedTagArrayList
            if (arrayList!!.isNotEmpty()) {
                val jsonObject = JSONArray(arrayList)
                if (jsonObject.length() > 0) {
                    for (i in 0 until jsonObject.length()) {
                        val item = jsonObject.optJSONObject(i).optJSONObject(ServerParsingConstants.TAG_DETAIL)
                        val stateModel = TagListBean()
                        stateModel.title = item.optString("title")
                        stateModel.id = item.optString("id")
                        selectedTagArrayList.add(stateModel)
                    }
                }
            }

        }
        // Runs after the post's tags are parsed, so setData can pre-select them.
        setData()

        // Lets the focused description field scroll inside its scrolling parent
        discriptionET.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                if (discriptionET.hasFocus()) {
                    // While the field has focus, the parent may not intercept touches, so drags
                    // scroll the text. A scroll action hands interception back and is consumed;
                    // any other touch returns false and is handled normally.
                    v.parent.requestDisallowInterceptTouchEvent(true)
                    when (event.action and MotionEvent.ACTION_MASK) {
                        MotionEvent.ACTION_SCROLL -> {
                            v.parent.requestDisallowInterceptTouchEvent(false)
                            return true
                        }
                    }
                }
                return false
            }
        })

    }

    private fun setData() {
        if (intent != null) {
            // The TAG_LIST extra is required; !! throws when it is missing.
            tagArrayList = intent.getParcelableArrayListExtra<TagListBean>(AppConstants.TAG_LIST)!!
            // Marks every available tag whose id matches a parsed tag. For example, 3 parsed tags
            // against 20 available tags means 60 comparisons.
            if (updatePost && selectedTagArrayList.size > 0) {
                for (s in 0 until selectedTagArrayList.size) {
                    var i = 0
                    while (i < tagArrayList.size) {
                        if (selectedTagArrayList.get(s).id == tagArrayList.get(i).id) {
                            tagArrayList[i].selected = true
                        }
                        i++
                    }
                }
            }
            initializeAdapter()
        }
    }

    override fun updatePostSuccessfully(updatePostResponse: UpdatePostResponse) {

        DialogUtils.dialogWithEvent(this, resources.getString(R.string.new_post_alert), updatePostResponse.getMessage(), ItemEventListener())

    }

    override fun submitPostSuccessfully(newPostResponse: NewPostResponse) {

        DialogUtils.dialogWithEvent(this, resources.getString(R.string.success), newPostResponse.getMessage(), ItemEventListener())

    }

    override fun addPost() {
        if (validate()) {
            if (CommonUtils.isInternetOn(this)) {
                val map = HashMap<String, String>()
                map["title"] = StringEscapeUtils.escapeJava(titleET.text.toString())
                map["description"] = StringEscapeUtils.escapeJava(discriptionET.text.toString())
                map["trophy_id"] = trophyId
                // The list's toString gives "[3, 7]"; removing the brackets and spaces sends
                // "3,7".
                map["tag_ids"] = tagIdArrayList.toString().replace("[", "").replace("]", "").replace(" ", "")
                if (updatePost) {
                    // An edit must carry the post id; both postBean and its id are asserted
                    // non-null.
                    map["id"] = postBean!!.id!!
                    mNewPostViewModel.callUpdatePost(map)
                } else {
                    mNewPostViewModel.callAddNewPost(map)
                }
            } else {
                DialogUtils.showAlertDialog(this, resources.getString(R.string.error_type), resources.getString(R.string.no_internet))
            }
        }
    }


    private fun initializeAdapter() {
        // Two rows laid out horizontally, so tags fill columns of two and scroll sideways.
        val gridLayoutManager = GridLayoutManager(this, 2, RecyclerView.HORIZONTAL, false)
        tag_recycler.setLayoutManager(gridLayoutManager)

        val adapter = TagsAdapter(this, tagArrayList)
        tag_recycler.setAdapter(adapter)
        adapter.notifyDataSetChanged()
        // A tap toggles the tag's selected flag in tagArrayList and redraws the whole grid.
        // selected!! throws if a tag's flag is null.
        tag_recycler.adapter.let {
            (it as TagsAdapter).setOntemClickListener(
                    object : TagsAdapter.OnItemClickListener {
                        override fun onItemClicked(position: Int) {
                            if (tagArrayList.get(position).selected!!) {
                                tagArrayList.get(position).selected = false
                            } else {
                                tagArrayList.get(position).selected = true
                            }

                            adapter.notifyDataSetChanged()
                        }
                    }
            )
        }
    }

    private val clickListener = View.OnClickListener {
        when (it.id) {
            R.id.imgBack -> finishActivity()
            // Hides the trophy card and clears trophyId, so the request sends an empty trophy_id.
            R.id.crossIV -> {
                awordRelative.visibility = View.GONE
                trophyId = ""
                crossIV.visibility = View.GONE
            }
        }
    }

    private fun setListener() {
        imgBack.setOnClickListener(clickListener)
        crossIV.setOnClickListener(clickListener)
    }

    /**
     * Returns how many tags are selected. As a side effect, it refills tagIdArrayList with their
     * ids in list order.
     */
    private fun checkTagSelectedOrNot(): Int {
        tagIdArrayList.clear()
        var i = 0
        var count = 0
        while (i < tagArrayList.size) {
            if (tagArrayList.get(i).selected!!) {
                tagIdArrayList.add(tagArrayList.get(i).id!!)
                count++
            }
            i++
        }
        return count

    }

    /**
     * Checks in order: the title passes CommonUtils.checkString, then the description does, then
     * at least one tag is selected, then at most five are. The first failure shows its message and
     * returns false. Title and description failures set the field error and fall through to the
     * final return false. Each tag count clears and rebuilds tagIdArrayList, so the ids stay
     * consistent. For example, 6 selected tags pass the zero check and fail the over-five check.
     */
    private fun validate(): Boolean {

        if (!CommonUtils.checkString(titleET.text.toString())) {
            titleET.error = resources.getString(R.string.valid_new_post_title)
        } else if (!CommonUtils.checkString(discriptionET.text.toString())) {
            discriptionET.error = resources.getString(R.string.valid_new_post_description)
        } else if (checkTagSelectedOrNot() == 0) {
            DialogUtils.dialogWithoutEvent(this, resources.getString(R.string.oops), resources.getString(R.string.valid_tag))
            return false
        } else if (checkTagSelectedOrNot() > 5) {
            DialogUtils.dialogWithoutEvent(this, resources.getString(R.string.oops), resources.getString(R.string.valid_tag_min_five))
            return false
        } else {
            return true
        }
        return false

    }

    override fun showNetworkError(error: String?) {
        DialogUtils.showAlertDialog(this, resources.getString(R.string.msg_type), error!!)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // finishActivity runs after the default back handling.
        finishActivity()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any returning result closes this screen, whatever the request or result code.
        finish()
        Log.e("onActivityResult:- ", " Almost there")
    }

    /**
     * Handles dialog buttons. Confirming a success dialog returns RESULT_OK with an empty intent,
     * and a forced update opens the app's store page.
     */
    inner class ItemEventListener : ClickListener() {
        override fun onsuccessEvent() {
            val intent: Intent = Intent()
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

        override fun onForceUpdate() {
            super.onForceUpdate()
            val appPackageName = packageName
            try {
                // The market scheme needs a store app. When no app handles it, the
                // ActivityNotFoundException falls back to the web page.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName")))
            } catch (anfe: android.content.ActivityNotFoundException) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")))
            }
        }

        /**
         * Report events are ignored on this screen.
         */
        override fun onReport(reason: String) {

        }
    }

}
