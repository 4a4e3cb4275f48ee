/*
 * Shows a live group chat: message history is loaded page by page through MessageViewModel,
 * messages arriving over the app-wide socket are received through the MyApplication.ChatListener
 * callbacks, and the user's own messages are sent through that socket. arrayList is the one list
 * shared with MessageAdapter; older pages are inserted at its start, while live and sent messages
 * are appended at its end. pageCount and paginationCheck decide when the scroll listener may
 * request the next older page. blockIdList filters incoming live messages, and a long-pressed
 * message is kept in messageListBean so that the report and block requests can be built from it.
 * onResume reconnects the socket and reloads from page 1, and onPause and onDestroyView disconnect
 * it.
 */
package com.wellevo.ui.chat

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dd.ShadowLayout
import com.wellevo.MyApplication
import com.wellevo.BR
import com.wellevo.R
import com.wellevo.data.local.AppPreference
import com.wellevo.data.local.PreferenceKeys
import com.wellevo.databinding.FragmentCommunityTabBinding
import com.wellevo.ui.base.BaseFragmentMvvm
import com.wellevo.ui.blockuserlist.response.UnBlockUserResponse
import com.wellevo.ui.chat.adapter.MessageAdapter
import com.wellevo.ui.chat.model.MessageBean
import com.wellevo.ui.chat.model.MessageListBean
import com.wellevo.ui.community.CommunityMainFragment
import com.wellevo.ui.community.response.AddReportResponse
import com.wellevo.ui.drawer.DrawerActivity
import com.wellevo.utils.AppConstants
import com.wellevo.utils.ClickListener
import com.wellevo.utils.CommonUtils
import com.wellevo.utils.DialogUtils
import com.wellevo.utils.NetworkResponseCallback
import com.wellevo.utils.ServerParsingConstants

import org.apache.commons.lang3.StringEscapeUtils
import org.json.JSONObject

/**
 * Acts as the view model's navigator, as the socket listener for chat and block events, and as a
 * RefreshApiInterface; onCreate publishes this instance through
 * CommunityMainFragment.interfaceRef.
 */
class MessageFragment : BaseFragmentMvvm<FragmentCommunityTabBinding, MessageViewModel>(), MessageNavigator,
    MyApplication.ChatListener,
    RefreshApiInterface {
    /**
     * Created directly rather than obtained from a provider; getViewModel returns this same
     * instance, so the binding and the navigator calls share it.
     */
    var mMessageViewModel = MessageViewModel()
    private lateinit var messageRecycler: RecyclerView
    private var messageBean: MessageBean? = null
    private var messageListBean: MessageListBean? = null
    private var paginationCount = 0
    private var messageStr = ""
    /**
     * Backing list handed by reference to MessageAdapter, with the oldest message at index 0 and
     * the newest at the end; every change made here is followed by a notify call on the adapter.
     */
    private val arrayList =
        ArrayList<MessageListBean>()
    /**
     * Number of the next page to request. It starts at 1, is incremented after each page response,
     * and is reset to 1 by onResume and refreshApi; getMessageResponse treats pageCount == 1 as
     * the first page.
     */
    private var pageCount = 1
    /**
     * Captured in onCreate and used by updateAdapter, which posts its list refresh with
     * runOnUiThread so that the refresh runs on the UI thread whichever thread delivers the chat
     * event.
     */
    private var activityObject: Activity? = null
    /**
     * Report reason received from the report dialog, checked by validateAddReport and sent as
     * "reason".
     */
    private var description = ""
    /**
     * Sender ids whose live messages getChatResponse drops. Each page response replaces the list
     * wholesale, and block and unblock events edit it in place.
     */
    private var blockIdList = ArrayList<Int>()
    /**
     * True when another page may be requested; it is cleared while a page request or a
     * live-message refresh is pending.
     */
    private var paginationCheck = true
    private val requestActivityCode = 1

    override fun getBindingVariable(): Int {
        return BR.MessageVM
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_message
    }

    override fun getViewModel(): MessageViewModel {
        return mMessageViewModel!!
    }

    /**
     * The navigator is set and messageRecycler is looked up before initView, because the navigator
     * callbacks in this fragment use messageRecycler.
     */
    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mMessageViewModel.setNavigator(this)
        messageRecycler = view.findViewById(R.id.messageRecycler)
        mMessageViewModel.initView()
    }


    /**
     * The error text is force-unwrapped, so a null error throws instead of showing an empty
     * dialog.
     */
    public override fun showNetworkError(error: String?) {
        DialogUtils.showAlertDialog(
            activity!!,
            resources.getString(R.string.msg_type), error!!)
    }

    /**
     * The force-update dialog receives an ItemEventListener, whose onForceUpdate opens the app's
     * store page.
     */
    public override fun onUpdateAppVersion(error: String?) {
        DialogUtils.dialogForceUpdate(
            activity!!,
            resources.getString(R.string.oops),
            error!!,
            ItemEventListener()
        )
    }

    public override fun showSessionExpireAlert() {
        DialogUtils.sessionExpireDialog(
            activity!!
        )
    }

    public override fun getStringResource(id: Int): String {
        return resources.getString(id)
    }

    public override fun hideProgressBar() {
        hideProgressDialog()
    }

    public override fun showProgressBar() {
        showProgressDialog(activity!!, resources.getString(R.string.LOADING))
    }

    override fun getChatResponse(jsonObject: JSONObject) {
        // Live messages disarm paginationCheck, and updateAdapter re-arms it after scrolling to
        // the bottom. When the sender is in blockIdList nothing is added and paginationCheck is
        // left as it was.
        val from_id = CommonUtils.isStringDataNullOrBlank(jsonObject.optString("fromUser"))
        val message = CommonUtils.isStringDataNullOrBlank(jsonObject.optString("message"))
        val user_name = CommonUtils.isStringDataNullOrBlank(jsonObject.optString("name"))
        val image_url = CommonUtils.isStringDataNullOrBlank(jsonObject.optString("image_url"))
        val updated_at = CommonUtils.isStringDataNullOrBlank(
            jsonObject.optString("updated_at")
        )
        // Pro status stays false unless the capitalised flag equals "Yes" exactly; any exception
        // while reading the flag also leaves it false.
        var isProUser = false
        try {
            val Pro: String = CommonUtils.firstLetterCapital(
                jsonObject.optString(ServerParsingConstants.isProUSER)
            )
            if (Pro == "Yes") {
                isProUser = true
            }
        } catch (e: Exception) {
        }
        val created_at = CommonUtils.convertUTCToLocal(
            CommonUtils.isStringDataNullOrBlank(
                jsonObject.optString(ServerParsingConstants.CREATED_AT)
            )
        )
        // local "date time" is split to show only the time part
        val dateTimeSeperate = created_at!!.split(" ")
        // Index 1 requires the local timestamp to contain a space; a value without one throws
        // here. Only the time is shown on the bubble, while updated_at is passed through
        // unchanged.
        val time = CommonUtils.convertTimeAMPM(dateTimeSeperate[1])
        // A non-numeric sender id makes toInt throw. Live messages are always added with isMine
        // set to false, even if the socket echoes the user's own message.
        if (!blockIdList.contains(from_id.toInt())) {
            paginationCheck = false
            updateAdapter(
                false,
                from_id,
                message,
                user_name,
                time,
                updated_at,
                image_url,
                isProUser
            )
        }
    }


    /**
     * Adds the sender id without checking for duplicates, so the same id can appear more than
     * once.
     */
    override fun getUserBlock(jsonObject: JSONObject) {
        val from_id = CommonUtils.isStringDataNullOrBlank(jsonObject.optString("from_id"))
        blockIdList.add(from_id.toInt())
    }

    /**
     * remove takes out one occurrence of the id. An id that getUserBlock added twice therefore
     * stays blocked until two unblock events arrive.
     */
    override fun getUserunBlock(jsonObject: JSONObject) {
        val from_id = CommonUtils.isStringDataNullOrBlank(jsonObject.optString("from_id"))
        blockIdList.remove(from_id.toInt())
    }

    override fun isConnected(isConnected: Boolean) {
        if (isConnected) {
            activity!!.runOnUiThread {
            }
        } else {
            activity!!.runOnUiThread {
            }
        }
    }

    /**
     * The socket is reconnected only when the device is online and not already connected. The list
     * is then cleared and page 1 requested again, so returning to the screen always rebuilds the
     * history. Offline, the main layout is swapped for the no-internet layout, and the old list is
     * kept.
     */
    public override fun onResume() {
        super.onResume()
        if (CommonUtils.isInternetOn(activity)) {
            if (!MyApplication.getInstance()?.isConnected!!) {
                MyApplication.getInstance()?.getChatMessage(activity!!, this)
            }
        }
        if (CommonUtils.isInternetOn(activity)) {
            requireView().findViewById<RelativeLayout>(R.id.noInternetConnectionLayout).visibility =
                View.GONE
            requireView().findViewById<RelativeLayout>(R.id.main_layout).visibility = View.VISIBLE
            arrayList.clear()
            messageRecycler.adapter?.notifyDataSetChanged()
            pageCount = 1
            mMessageViewModel.callToGetMessageAPi(pageCount)
        } else {
            requireView().findViewById<RelativeLayout>(R.id.main_layout).visibility = View.GONE
            requireView().findViewById<RelativeLayout>(R.id.noInternetConnectionLayout).visibility =
                View.VISIBLE
        }
    }


    /**
     * Hides the message composer when sending is not allowed, builds the adapter over arrayList,
     * and attaches the scroll listener that loads older pages.
     */
    public override fun init() {
        checkUserBlock()
        requireView().findViewById<TextView>(R.id.header).text = resources.getString(R.string.live_chat)
        requireView().findViewById<TextView>(R.id.headerUserIV).visibility = View.VISIBLE
        initializeAdapter()
        messageRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val visibleItemCount = layoutManager!!.childCount
                val halfVisibleCount = layoutManager.initialPrefetchItemCount
                val totalItemCount = layoutManager.itemCount
                val firstVisibleItem = layoutManager.findFirstCompletelyVisibleItemPosition()
                val firstFullyVisibleItem = layoutManager.findFirstVisibleItemPosition()
                val lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition()
                // older messages are loaded when the list is scrolled to the top
                if (CommonUtils.isInternetOn(activity)) {
                    // All of these must hold: a page has already been loaded (messageBean), the
                    // server returned a next page URL, no request is pending, the top item is
                    // fully visible, and the list holds more than one item. For example, after
                    // page 1 arrives pageCount is 2, so scrolling to the top requests page 2.
                    if (messageBean != null && CommonUtils.checkString(messageBean!!.getNext_page_url()) && paginationCheck && firstVisibleItem == 0 && arrayList.size > 1) {
                        // Cleared before the request so that further scroll events at the top do
                        // not send the same page again; getMessageResponse sets it back to true.
                        paginationCheck = false
                        mMessageViewModel.callToGetMessageAPi(pageCount)
                    }
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {}
        })
        setListener()
    }


    /**
     * The socket is closed whenever the fragment pauses; onResume opens it again through
     * getChatMessage.
     */
    override fun onPause() {
        super.onPause()
        MyApplication.getInstance()!!.socketDisconnect()
    }

    /**
     * All five clickable views share clickListener, which branches on the view id.
     */
    private fun setListener() {
        requireView().findViewById<ImageView>(R.id.imageViewEnter).setOnClickListener(clickListener)
        requireView().findViewById<ImageView>(R.id.menuIV).setOnClickListener(clickListener)
        requireView().findViewById<TextView>(R.id.headerUserIV).setOnClickListener(clickListener)
        requireView().findViewById<ShadowLayout>(R.id.try_again).setOnClickListener(clickListener)
        requireView().findViewById<AppCompatButton>(R.id.try_again_btn).setOnClickListener(clickListener)
    }

    /**
     * Does nothing when offline. When online, it builds a new adapter over the cleared list
     * instead of notifying the old one, then starts again from page 1.
     */
    override fun refreshApi() {
        if (CommonUtils.isInternetOn(activity)) {
            arrayList.clear()
            initializeAdapter()
            pageCount = 1
            mMessageViewModel.callToGetMessageAPi(pageCount)
        }
    }

    /**
     * Stores the trimmed text in messageStr, which sendMessage then both sends and shows. Blank
     * input shows a hint and blocks sending.
     */
    private fun validate(): Boolean {
        messageStr = requireView().findViewById<EditText>(R.id.editTextMessage).text.toString().trim()
        if (CommonUtils.isStringNullOrBlank(messageStr)) {
            CommonUtils.showMessage(
                activity!!.resources.getString(R.string.enter_message),
                    activity!!
            )
            return false
        }
        return true
    }

    /**
     * The IS_REPORT preference controls sending; it is the same flag checkUserBlock uses to show
     * or hide the composer. The escaped text goes over the socket, while the unescaped messageStr
     * is appended locally as the user's own message, stamped with the current time and never
     * marked as pro. When the socket is down, the text stays in the field, a retry hint is shown,
     * and a reconnect is attempted if the device is online.
     */
    private fun sendMessage() {
        if (AppPreference.getBoolean(PreferenceKeys.IS_REPORT)) {
            if (validate()) {
                if (MyApplication.getInstance()?.isConnected!!) {
                    MyApplication.getInstance()!!
                        .sendChatMessage(StringEscapeUtils.escapeJava(messageStr))
                    // Clearing the field does not affect messageStr, which still holds the text
                    // for the local bubble below.
                    requireView().findViewById<EditText>(R.id.editTextMessage).text.clear()
                    updateAdapter(
                        true,
                        AppPreference.getValue(PreferenceKeys.USER_ID).toString(),
                        messageStr,
                        AppPreference.getValue(PreferenceKeys.FULL_NAME).toString(),
                        CommonUtils.convertTimeAMPM(CommonUtils.getCurrentTime()),
                        CommonUtils.getCurrentTime(),
                        AppPreference.getValue(PreferenceKeys.IMAGE_URL).toString(),
                        false
                    )
                } else {
                    CommonUtils.showMessage(
                        activity!!.resources.getString(R.string.try_again),
                            activity!!
                    )
                    if (CommonUtils.isInternetOn(activity)) {
                        if (!MyApplication.getInstance()?.isConnected!!) {
                            MyApplication.getInstance()?.getChatMessage(activity!!, this)
                        }
                    }
                }
            }
        } else {
            DialogUtils.showAlertDialog(
                activity!!,
                resources.getString(R.string.msg_type), resources.getString(R.string.block_user)
            )
        }
    }

    public override fun onStop() {
        super.onStop()
    }

    /**
     * Dismisses any progress dialog still shown by a pending request when the fragment is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        DialogUtils.hideProgressDialog()
    }

    /**
     * Dismisses both the DialogUtils progress dialog and the base-class dialog, since requests
     * here can start either one.
     */
    public override fun onDetach() {
        super.onDetach()
        DialogUtils.hideProgressDialog()
        hideProgressBar()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityObject = activity
        CommunityMainFragment.interfaceRef = this
    }

    /**
     * Builds a bean and appends it at the end of the list, the newest position. When no adapter
     * exists yet, initializeAdapter creates one over arrayList, which already holds the new item.
     * Otherwise the refresh runs on the UI thread: the adapter is notified, the list scrolls to
     * the last item, and paginationCheck is set to true again.
     */
    private fun updateAdapter(
        isMine: Boolean,
        fromId: String?,
        message: String?,
        userName: String,
        createdAt: String,
        updatedDt: String,
        image_url: String,
        isProUser: Boolean
    ) {
        // This local shadows the messageListBean field, so the long-pressed selection used for
        // reports and blocks is left unchanged.
        val messageListBean = MessageListBean()
        messageListBean.is_mine = isMine
        messageListBean.from_id = fromId
        messageListBean.message = message
        messageListBean.user_name = userName
        messageListBean.created_at = createdAt
        messageListBean.updated_at = updatedDt
        messageListBean.image_url = image_url
        messageListBean.setIsProUSer(isProUser)
        arrayList.add(messageListBean)
        if (messageRecycler.adapter != null) {
            activityObject!!.runOnUiThread {
                if (activityObject != null) {
                    activityObject!!.findViewById<RecyclerView>(R.id.messageRecycler)
                        .adapter!!.notifyDataSetChanged()
                    activityObject!!.findViewById<RecyclerView>(R.id.messageRecycler)
                        .scrollToPosition(
                            activityObject!!.findViewById<RecyclerView>(R.id.messageRecycler)
                                .adapter!!.itemCount - 1
                        )
                    // Set only after the jump to the bottom, so the top-of-list check in
                    // onScrolled is not met while a new message is being shown.
                    paginationCheck = true
                }
            }
        } else {
            initializeAdapter()
        }
    }

    override fun showBottomProgress() {
        requireView().findViewById<ProgressBar>(R.id.progress_bar).visibility = View.VISIBLE
    }

    override fun hideBottomProgress() {
        requireView().findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
    }

    /**
     * Keeps the response in messageBean so the scroll listener can read its next page URL, and
     * replaces blockIdList with the server's list. A null list or blockIdList throws. The parent
     * fragment must be a CommunityMainFragment; the cast fails otherwise.
     */
    override fun getMessageResponse(data: MessageBean) {
        Log.e("lsit item=", data.list!!.size.toString() + " " + data.list)
        this.messageBean = data
        paginationCount = data.list!!.size
        blockIdList = data.blockIdList!!
        if (pageCount == 1) {
            // Inserting at 0 keeps any live messages that arrived before the first page below the
            // history. The list then scrolls to the newest item.
            arrayList.addAll(0, data.list!!)
            messageRecycler.adapter!!.notifyDataSetChanged()
            messageRecycler.scrollToPosition(messageRecycler.adapter!!.itemCount - 1)
        } else {
            // Later pages are inserted one at a time at index 0, last item first, so a page [a,
            // b, c] ends up as a, b, c above the existing items, in server order like page 1,
            // which uses addAll(0, ...).
            for (messageListBean in data.list!!.reversed()) {
                arrayList.add(0, messageListBean)
                messageRecycler.adapter!!.notifyItemInserted(0)
            }
        }
        checkUserBlock()
        // Page 1 leads to pageCount 2, the page the next scroll to the top will request. The
        // composer's visibility is checked again first, in case the reporting flag has changed.
        pageCount += 1
        paginationCheck = true
        DialogUtils.hideProgressDialog()
        requireView().findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
        (parentFragment as CommunityMainFragment).setChatMembersCount(data.getTotal_Member()!!)
    }


    /**
     * Sends a report only when the device is online and a reason was given; otherwise a
     * no-internet alert is shown.
     */
    private fun callAddReportAPI() {
        if (CommonUtils.isInternetOn(activity)) {
            if (validateAddReport()) {
                addReport()
            }
        } else {
            DialogUtils.showAlertDialog(
                activity!!,
                resources.getString(R.string.error_type),
                resources.getString(R.string.no_internet)
            )
        }
    }


    /**
     * Receives callbacks from the dialogs. Each dialog gets a new instance, but as an inner class
     * every instance reads and writes the same fragment fields, description and messageListBean.
     */
    inner class ItemEventListener : ClickListener() {
        override fun onReport(reason: String) {
            description = reason
            callAddReportAPI()
        }

        /**
         * Tries the store's market URI first and falls back to the web page URL when no activity
         * can handle the market scheme.
         */
        override fun onForceUpdate() {
            super.onForceUpdate()
            val appPackageName: String = activity!!.packageName
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=$appPackageName")
                    )
                )
            } catch (anfe: ActivityNotFoundException) {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                    )
                )
            }
        }

        /**
         * Names the long-pressed sender in the block confirmation dialog; onYes is the callback
         * that starts the block request.
         */
        override fun onBlockUser() {
            super.onBlockUser()
            val message =
                resources.getString(R.string.are_you_block_user) + " " + "(" + messageListBean!!.user_name + ")"
            DialogUtils.blockDialog(activity!!, message, false, ItemEventListener())
        }

        override fun onYes() {
            super.onYes()
            callBlockUserAPI()
        }

        /**
         * Opens the report dialog; the reason chosen there comes back through onReport.
         */
        override fun onReportUser() {
            super.onReportUser()
            DialogUtils.reportDialog(
                activity!!, ItemEventListener())
        }
    }


    /**
     * Uses CommonUtils.checkString on the reason; when that check fails, a hint is shown and no
     * request is sent.
     */
    private fun validateAddReport(): Boolean {

        if (!CommonUtils.checkString(description)) {
            CommonUtils.showMessage(
                activity!!.resources.getString(R.string.enter_description),
                    activity!!
            )
            return false
        }

        return true
    }

    /**
     * hit add report api
     */
    private fun addReport() {
        // Shows a progress dialog, and every callback below hides it, so every outcome dismisses
        // the dialog. A successful response shows the server's text in a dialog.
        DialogUtils.showProgressDialog(activity!!, resources.getString(R.string.LOADING))
        val mAddReportResponse = AddReportResponse()
        val userToken = AppPreference.getValue(PreferenceKeys.ACCESS_TOKEN)!!
        mAddReportResponse.doNetworkRequest(
            userToken, prepareReportHashMap(),
            object : NetworkResponseCallback<String> {
                override fun onUpdateAppVersion(message: String) {
                    DialogUtils.hideProgressDialog()
                    DialogUtils.dialogForceUpdate(
                        activity!!,
                        resources.getString(R.string.oops),
                        message,
                        ItemEventListener()
                    )
                }

                override fun onFailure(message: String) {
                    DialogUtils.hideProgressDialog()
                    DialogUtils.showAlertDialog(
                        activity!!,
                        resources.getString(R.string.msg_type),
                        resources.getString(R.string.please_try_agian_later)
                    )
                }

                override fun onResponse(data: String) {
                    DialogUtils.dialogWithEvent(
                        activity!!,
                        resources.getString(R.string.oops),
                        data,
                        ItemEventListener()
                    )
                    DialogUtils.hideProgressDialog()
                }

                override fun onServerError(error: String) {
                    DialogUtils.hideProgressDialog()
                    DialogUtils.showAlertDialog(
                        activity!!,
                        resources.getString(R.string.msg_type),
                        error
                    )
                }

                override fun onSessionExpire(error: String) {
                    DialogUtils.hideProgressDialog()
                    DialogUtils.sessionExpireDialog(
                        activity!!
                    )
                }
            })
    }

    /**
     * prepare add report request
     */
    private fun prepareReportHashMap(): HashMap<String, String> {
        // Every value except the type and the reason comes from messageListBean, which only
        // onLongPress sets, so a report can be built only after a long press. The recipient is the
        // sender of that message, and its text and id identify the reported message.
        val requestHashMap = HashMap<String, String>()
        requestHashMap["from_id"] = AppPreference.getValue(PreferenceKeys.USER_ID)!!
        requestHashMap["to_id"] = messageListBean!!.from_id!!
        requestHashMap["type"] = AppConstants.TYPE_CHAT!!
        requestHashMap["reason"] = description
        requestHashMap["text"] = messageListBean!!.message!!
        requestHashMap["id"] = messageListBean!!.id!!
        return requestHashMap
    }

    /**
     * initialize recycler view adapter
     */
    private fun initializeAdapter() {
        // Creates a new layout manager and a new adapter each time, both over the same arrayList.
        // A long press stores the pressed bean and opens the block/report choice dialog, whose
        // callbacks reach ItemEventListener.
        messageRecycler.layoutManager = LinearLayoutManager(activity)
        val adapter =
            activity?.let { MessageAdapter(it, arrayList) }
        messageRecycler.adapter = adapter
        (messageRecycler.adapter as MessageAdapter).setOntemClickListener(object :
            MessageAdapter.OnItemClickListener {
            override fun onItemClicked(position: Int, view: View) {}
            override fun onLongPress(messageBean: MessageListBean) {
                messageListBean = messageBean
                DialogUtils.blockAlertDialog(activity!!, ItemEventListener())
            }
        })
    }

    /**
     * Disconnects the socket again when the view is torn down, in addition to the disconnect in
     * onPause.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        MyApplication.getInstance()!!.socketDisconnect()
    }


    /**
     * Blocks only when online; otherwise the same no-internet alert is shown as for reports.
     */
    private fun callBlockUserAPI() {
        if (CommonUtils.isInternetOn(activity)) {
            blockUser()
        } else {
            DialogUtils.showAlertDialog(
                activity!!,
                resources.getString(R.string.error_type),
                resources.getString(R.string.no_internet)
            )
        }
    }


    /**
     * prepare block user request
     */
    private fun prepareReportBlockUser(): HashMap<String, String> {
        // The recipient is the sender of the long-pressed message, and the type field carries
        // AppConstants.BLOCK.
        val requestHashMap = HashMap<String, String>()
        requestHashMap["from_id"] = AppPreference.getValue(PreferenceKeys.USER_ID)!!
        requestHashMap["to_id"] = messageListBean!!.from_id!!
        requestHashMap["type"] = AppConstants.BLOCK

        return requestHashMap
    }

    /**
     * hit block user api
     */
    private fun blockUser() {
        // On success, MyApplication.blockUser is told the current user's id and the blocked
        // sender's id, and the sender is added to blockIdList so that later live messages from
        // them are dropped. Only the long-pressed message object is removed from the list; other
        // messages already shown from the same sender stay until the next reload.
        DialogUtils.showProgressDialog(activity!!, resources.getString(R.string.LOADING))
        val mUnblockUserResponse = UnBlockUserResponse()
        val userToken = AppPreference.getValue(PreferenceKeys.ACCESS_TOKEN)!!
        mUnblockUserResponse.doNetworkRequest(
            userToken, prepareReportBlockUser(),
            object : NetworkResponseCallback<String> {
                override fun onUpdateAppVersion(message: String) {
                    DialogUtils.hideProgressDialog()
                    DialogUtils.dialogForceUpdate(
                        activity!!,
                        resources.getString(R.string.oops),
                        message,
                        ItemEventListener()
                    )
                }

                override fun onResponse(data: String) {
                    if (MyApplication.getInstance() != null) {
                        MyApplication.getInstance()!!.blockUser(
                            AppPreference.getValue(PreferenceKeys.USER_ID)!!.toInt(), messageListBean!!.from_id!!.toInt()
                        )
                    }
                    blockIdList.add(messageListBean!!.from_id!!.toInt())
                    if (messageRecycler.adapter != null) {
                        arrayList.remove(messageListBean!!)
                        messageRecycler.adapter!!.notifyDataSetChanged()
                    }
                    DialogUtils.dialogWithEvent(
                        activity!!,
                        resources.getString(R.string.oops),
                        data,
                        ItemEventListener()
                    )
                    DialogUtils.hideProgressDialog()
                }

                override fun onFailure(message: String) {
                    DialogUtils.hideProgressDialog()
                    DialogUtils.showAlertDialog(
                        activity!!,
                        resources.getString(R.string.msg_type),
                        resources.getString(R.string.please_try_agian_later)
                    )
                }

                override fun onServerError(error: String) {
                    DialogUtils.hideProgressDialog()
                    DialogUtils.showAlertDialog(
                        activity!!,
                        resources.getString(R.string.msg_type),
                        error
                    )
                }

                override fun onSessionExpire(error: String) {
                    DialogUtils.hideProgressDialog()
                    DialogUtils.sessionExpireDialog(
                        activity!!
                    )
                }
            })
    }

    private fun comeUserFirstTime() {
        val sharedPreferencesForCom =
            activity!!.getSharedPreferences(AppConstants.PREFS_MESSAGE, Activity.MODE_PRIVATE)
        val editor = sharedPreferencesForCom!!.edit()
    }

    /**
     * The composer row (rlTypeMsg) is hidden when IS_REPORT is false and shown otherwise. This
     * runs from init and after every page response.
     */
    private fun checkUserBlock() {
        if (!AppPreference.getBoolean(PreferenceKeys.IS_REPORT)) {
            requireView().findViewById<RelativeLayout>(R.id.rlTypeMsg).visibility = View.GONE
        } else {
            requireView().findViewById<RelativeLayout>(R.id.rlTypeMsg).visibility = View.VISIBLE
        }
    }


    /**
     * menuIV requires the host activity to be a DrawerActivity. Retry requests the current
     * pageCount without resetting it, so after a failed request it asks for that same page again.
     * Send first checks the connection and then runs sendMessage.
     */
    private val clickListener: View.OnClickListener = View.OnClickListener { v ->
        when (v.id) {
            R.id.menuIV -> (activity as DrawerActivity).onDrawerIconClick()

            R.id.headerUserIV -> DialogUtils.communityGuidelinesDialog(
                activity!!, activity!!.getString(R.string.guideline))
            R.id.try_again_btn, R.id.try_again -> if (CommonUtils.isInternetOn(activity)) {
                mMessageViewModel!!.callToGetMessageAPi(pageCount)
            } else {
                DialogUtils.showAlertDialog(
                    activity!!,
                    resources.getString(R.string.error_type),
                    resources.getString(R.string.no_internet)
                )
            }
            R.id.imageViewEnter -> if (CommonUtils.isInternetOn(activity)) {
                sendMessage()
            } else {
                DialogUtils.showAlertDialog(
                    activity!!,
                    resources.getString(R.string.error_type),
                    resources.getString(R.string.no_internet)
                )
            }
        }
    }
}
