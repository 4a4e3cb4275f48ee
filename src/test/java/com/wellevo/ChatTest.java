/*
 * Tests the community screen's live chat tab under Robolectric against a test backend and its
 * socket.io server: sending and receiving, reloading the history, blocking and unblocking, and
 * sending with no connection. Each test registers a second account over the API and logs in a
 * first one. openChat then walks the drawer to the chat tab, and connectOther opens a separate
 * socket for the second account that records every payload it receives. Assertions read the chat
 * adapter's items rather than views, and tearDown closes both sockets after every test.
 */
package com.wellevo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.wellevo.data.local.AppPreference;
import com.wellevo.data.local.PreferenceKeys;
import com.wellevo.ui.chat.MessageFragment;
import com.wellevo.ui.chat.adapter.MessageAdapter;
import com.wellevo.ui.chat.model.MessageListBean;
import com.wellevo.ui.community.CommunityMainFragment;
import com.wellevo.ui.drawer.DrawerActivity;
import io.socket.client.Ack;
import io.socket.client.IO;
import io.socket.client.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The chat tab's history ("messages") and live messages over stubs/backend's socket.io server. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
  /**
   * myId is read from the preference the login stored; otherId and otherToken come from the second
   * account's register answer.
   */
  private String myId, otherId, otherToken;
  private Socket otherSocket;
  /**
   * Written from socket callback threads while the test thread reads it, hence a copy-on-write
   * list.
   */
  private final List<JSONObject> otherGot = new CopyOnWriteArrayList<>();
  private CommunityMainFragment community;
  private MessageFragment chat;
  private org.robolectric.android.controller.ActivityController<DrawerActivity> drawer;

  @Before
  public void setUp() {
    TestServer.start();
    TestServer.freshDatabase();
    // The nanoTime suffix keeps each test's email addresses distinct on the shared backend.
    long n = System.nanoTime();
    // The second account is only registered, never logged in on the device, so only its id and
    // token are kept.
    com.google.gson.JsonObject other = TestServer.api("POST", "register", null,
        "{\"email\":\"bella" + n + "@test.example\",\"password\":\"secret1\",\"username\":\"bella\"}").getAsJsonObject("data");
    otherId = other.get("id").getAsString();
    otherToken = other.get("access_token").getAsString();
    TestServer.newUser("anna" + n + "@test.example", "secret1", 60);
    TestServer.logIn("anna" + n + "@test.example", "secret1");
    myId = AppPreference.INSTANCE.getValue(PreferenceKeys.USER_ID);
  }

  @After
  public void tearDown() {
    // Both connections are closed after each test: the second account's socket and, through
    // socketDisconnect, the app's own.
    if (otherSocket != null) otherSocket.disconnect();
    MyApplication.instance.socketDisconnect();
  }

  /** Drawer, bottom navigation's community tab, then the live chat tab, as the user goes. */
  private void openChat(boolean waitConnected) {
    drawer = Robolectric.buildActivity(DrawerActivity.class).setup().visible();
    // Idling runs the fragment transactions posted by setup and by the tab click before any
    // fragment is looked up.
    shadowOf(Looper.getMainLooper()).idle();
    drawer.get().findViewById(R.id.communityTab).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    community = (CommunityMainFragment) drawer.get().getSupportFragmentManager().findFragmentById(R.id.frame);
    // The chat fragment is picked by type from the community fragment's children; chat stays null
    // if none is attached.
    for (Object f : community.getChildFragmentManager().getFragments())
      if (f instanceof MessageFragment) chat = (MessageFragment) f;
    TextView members = community.requireView().findViewById(R.id.chat_members);
    // A non-empty members label is taken as the sign that the first load has answered.
    TestServer.waitFor(() -> members.getText().length() > 0);
    reloadHistory();
    // false skips the connection wait, for the test whose socket URL cannot connect.
    if (waitConnected) TestServer.waitFor(() -> MyApplication.instance.isConnected());
  }

  /** Selecting the live chat tab reloads page 1 of the history (refreshApi). */
  private void reloadHistory() {
    TabLayout tabs = community.requireView().findViewById(R.id.tabs);
    TextView members = community.requireView().findViewById(R.id.chat_members);
    // Moving to tab 0 and clearing the label first makes selecting tab 1 a new selection, and the
    // wait then sees a new answer rather than the old text.
    tabs.getTabAt(0).select();
    members.setText("");
    tabs.getTabAt(1).select();
    TestServer.waitFor(() -> members.getText().length() > 0);
  }

  private List<MessageListBean> shown() {
    RecyclerView list = chat.requireView().findViewById(R.id.messageRecycler);
    // A copy gives the assertions a snapshot while socket callbacks may still change the adapter's
    // items.
    return new ArrayList<>(((MessageAdapter) list.getAdapter()).getItems());
  }

  private MessageListBean last() {
    List<MessageListBean> all = shown();
    return all.get(all.size() - 1);
  }

  private boolean shows(String text) {
    for (MessageListBean m : shown()) if (text.equals(m.message)) return true;
    return false;
  }

  /** The other user on its own socket, registered (the server acknowledges) and collecting what it gets. */
  private void connectOther() throws Exception {
    IO.Options o = new IO.Options();
    // forceNew gives this socket its own connection instead of sharing the app's manager for the
    // same URL.
    o.forceNew = true;
    otherSocket = IO.socket(System.getProperty("wellevo.socketUrl"), o);
    // A one-element array lets the acknowledgement lambda set the flag that the wait below reads.
    boolean[] registered = {false};
    otherSocket.on(Socket.EVENT_CONNECT, a -> {
      try {
        // The register event carries the second account's userID, and connectOther returns only
        // after the server acknowledges it.
        otherSocket.emit("register", new JSONObject().put("userID", otherId), (Ack) r -> registered[0] = true);
      } catch (Exception e) {
        throw new IllegalStateException(e);
      }
    });
    // Each payload is tagged with its event name, so otherGot(String) can find the first payload
    // of a kind.
    for (String event : new String[] {"new_msg_recieve", "block_user_receive"})
      otherSocket.on(event, a -> {
        try {
          otherGot.add(new JSONObject(a[0].toString()).put("event", event));
        } catch (Exception e) {
          throw new IllegalStateException(e);
        }
      });
    otherSocket.connect();
    TestServer.waitFor(() -> registered[0]);
  }

  private void otherEmits(String event, Object... kv) throws Exception {
    JSONObject o = new JSONObject();
    // kv alternates keys and values. For example, ("fromUser", id, "message", "hi") builds
    // {"fromUser": id, "message": "hi"}.
    for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
    otherSocket.emit(event, o);
  }

  private void type(String text) {
    ((EditText) chat.requireView().findViewById(R.id.editTextMessage)).setText(text);
    chat.requireView().findViewById(R.id.imageViewEnter).performClick();
    // Runs any work the send click posted on the main looper before the caller asserts.
    shadowOf(Looper.getMainLooper()).idle();
  }

  private JSONObject otherGot(String event) {
    // Returns the first payload of that event, or null while none has arrived.
    for (JSONObject o : otherGot) if (event.equals(o.optString("event"))) return o;
    return null;
  }

  @Test
  public void messagesGoLiveToTheOtherUserAndStayInTheHistory() throws Exception {
    openChat(true);
    connectOther();
    int before = shown().size();
    type("hello bella");
    TestServer.waitFor(() -> otherGot("new_msg_recieve") != null);
    JSONObject got = otherGot("new_msg_recieve");
    assertEquals(myId, got.getString("fromUser"));
    assertEquals("hello bella", got.getString("message"));
    otherEmits("send_message", "fromUser", otherId, "message", "hi anna", "name", "bella");
    TestServer.waitFor(() -> shows("hi anna"));
    // the own message shows once, as the local echo: the server does not send it back
    assertEquals(before + 2, shown().size());
    // The newest row is the incoming message, attributed to the second account and not marked as
    // mine.
    assertEquals(otherId, last().from_id);
    assertFalse(last().is_mine);
    // A single recorded event shows the second account received the message once and nothing else.
    assertEquals(1, otherGot.size());

    // After page 1 is reloaded from the server, the last two rows are the two messages in send
    // order, with is_mine and the sender's user_name restored from the history.
    reloadHistory();
    List<MessageListBean> history = shown();
    MessageListBean mine = history.get(history.size() - 2);
    assertEquals("hello bella", mine.message);
    assertTrue(mine.is_mine);
    assertEquals("hi anna", last().message);
    assertEquals("bella", last().user_name);
  }

  @Test
  public void afterAPauseEachMessageShowsOnce() throws Exception {
    openChat(true);
    connectOther();
    type("hello again");
    TestServer.waitFor(() -> otherGot("new_msg_recieve") != null);
    // Pausing the drawer must drop the app's socket connection; resuming must bring it back.
    drawer.pause();
    TestServer.waitFor(() -> !MyApplication.instance.isConnected());
    drawer.resume(); // reconnects the socket and reloads page 1
    TestServer.waitFor(() -> MyApplication.instance.isConnected());
    long registered = System.currentTimeMillis() + 1000;
    TestServer.waitFor(() -> System.currentTimeMillis() > registered); // the server has the app's register event
    otherEmits("send_message", "fromUser", otherId, "message", "hi again", "name", "bella");
    TestServer.waitFor(() -> shows("hi again"));
    long settled = System.currentTimeMillis() + 1000;
    TestServer.waitFor(() -> System.currentTimeMillis() > settled); // page 1 and any repeat have arrived
    List<String> texts = new ArrayList<>();
    for (MessageListBean m : shown()) texts.add(m.message);
    // The last two rows must be the sent and received messages in order, and the sent text must
    // appear only once across the list.
    assertEquals(List.of("hello again", "hi again"), texts.subList(texts.size() - 2, texts.size()));
    assertEquals(1, java.util.Collections.frequency(texts, "hello again")); // the history is shared by every test's users
  }

  @Test
  public void blockingFromTheChatHidesTheSenderAndTellsIt() throws Exception {
    openChat(true);
    connectOther();
    type("hello");
    otherEmits("send_message", "fromUser", otherId, "message", "rude words");
    TestServer.waitFor(() -> shows("rude words"));
    // long press on the other user's message, "block" in the menu, "yes" in the question
    RecyclerView list = chat.requireView().findViewById(R.id.messageRecycler);
    // Raw types let createViewHolder and bindViewHolder be called without naming the adapter's
    // holder type.
    @SuppressWarnings({"rawtypes", "unchecked"})
    RecyclerView.Adapter adapter = list.getAdapter();
    // A holder of view type 0 bound at the last position, the incoming message, gives a row whose
    // receive bubble can be long-pressed without a layout pass.
    RecyclerView.ViewHolder row = adapter.createViewHolder(list, 0);
    adapter.bindViewHolder(row, shown().size() - 1);
    row.itemView.findViewById(R.id.txtRecieveMessage).performLongClick();
    Dialog menu = ShadowDialog.getLatestDialog();
    // The menu's cgCloseRL entry opens the confirmation, whose yesTV confirms the block.
    menu.findViewById(R.id.cgCloseRL).performClick();
    ShadowDialog.getLatestDialog().findViewById(R.id.yesTV).performClick();
    TestServer.waitFor(() -> otherGot("block_user_receive") != null);
    // The block event that reaches the blocked account carries the blocker's id as a number, hence
    // the parse of myId.
    assertEquals(Integer.parseInt(myId), otherGot("block_user_receive").getInt("from_id"));
    assertFalse(shows("rude words"));

    reloadHistory();
    // No reloaded row may come from the blocked account, and the server's block list must hold
    // exactly one entry.
    for (MessageListBean m : shown()) assertNotEquals(otherId, m.from_id);
    assertEquals(1, TestServer.api("GET", "block-user-list", AppPreference.INSTANCE.getValue(PreferenceKeys.ACCESS_TOKEN), null)
        .getAsJsonObject("data").get("total").getAsInt());
  }

  @Test
  public void blockAndUnblockEventsStopAndRestoreTheSendersMessages() throws Exception {
    openChat(true);
    connectOther();
    String from = otherId, to = myId;
    // All four events go out in this order on one socket, so once the last message shows, the
    // earlier ones have been handled; the message sent while blocked must not appear.
    otherEmits("block_user", "from_id", Integer.parseInt(from), "to_id", Integer.parseInt(to));
    otherEmits("send_message", "fromUser", from, "message", "while blocked");
    otherEmits("unblock_user", "from_id", Integer.parseInt(from), "to_id", Integer.parseInt(to));
    otherEmits("send_message", "fromUser", from, "message", "after unblock");
    TestServer.waitFor(() -> shows("after unblock"));
    assertFalse(shows("while blocked"));
  }

  @Test
  public void withTheSocketDownSendingKeepsTheTextAndSendsNothing() throws Exception {
    String url = System.getProperty("wellevo.socketUrl");
    // Port 1 on the loopback address gives a socket URL that cannot connect; the finally block
    // restores the real URL for later tests.
    System.setProperty("wellevo.socketUrl", "http://127.0.0.1:1/");
    try {
      openChat(false);
      int before = shown().size();
      type("nobody hears");
      // With no connection, sending shows the try-again toast, keeps the typed text, adds no row,
      // and the text never reaches the server's message history.
      assertEquals(chat.getString(R.string.try_again), ShadowToast.getTextOfLatestToast());
      assertEquals("nobody hears", ((EditText) chat.requireView().findViewById(R.id.editTextMessage)).getText().toString());
      assertEquals(before, shown().size());
      assertFalse(TestServer.api("GET", "messages", otherToken, null).toString().contains("nobody hears"));
    } finally {
      System.setProperty("wellevo.socketUrl", url);
    }
  }
}
