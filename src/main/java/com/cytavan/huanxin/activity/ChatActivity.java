package com.cytavan.huanxin.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.cytavan.tastefashion.R;
import com.cytavan.tastefashion.ui.activity.BaseActivity;
import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 【在线客服】与商城客服聊天
 * Opened with no extras by ChatLoginCallback, ChatLoginCallback2 and HuanxinLoginCallback once the
 * Easemob login with the user's own chat account has succeeded; the other side is always the
 * shop's customer service. The screen has a title, the list of messages, an input and a send
 * button.
 */
public class ChatActivity extends BaseActivity {

	/** The shop's customer-service chat account, the receiver of every message. */
	static final String SERVICE_ACCOUNT = "tf_service";

	private ListView messageList;
	private EditText messageField;
	/**
	 * Backs the adapter and is only changed on the UI thread.
	 */
	private List<String> messages = new ArrayList<String>();
	private ArrayAdapter<String> adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ourchat);
		setTitleText("在线客服");

		messageList = (ListView) findViewById(R.id.chat_list);
		messageField = (EditText) findViewById(R.id.et_sendmessage);
		adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, messages);
		messageList.setAdapter(adapter);
		// The greeting is added locally, not received from the service.
		messages.add("客服：您好，请问有什么可以帮您？");
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onClick_Event(View view) {
		super.onClick_Event(view);
		switch (view.getId()) {
		case R.id.btn_send:
			String text = messageField.getText().toString().trim();
			// Blank or whitespace-only input is not sent. The field is cleared without waiting for
			// the send result.
			if (text.length() > 0) {
				sendText(text);
				messageField.setText("");
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Sends the message to SERVICE_ACCOUNT through the chat service; it is shown once the service
	 * reports it sent, and a failure is told with a toast.
	 */
	private void sendText(final String text) {
		// The callbacks may come on another thread, so each one touches views through
		// runOnUiThread.
		EMChatManager.getInstance().sendMessage(SERVICE_ACCOUNT, text, new EMCallBack() {
			@Override
			public void onSuccess() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// A message is listed only after the service reports it sent, in the order
						// the successes arrive.
						messages.add("我：" + text);
						adapter.notifyDataSetChanged();
						// Scrolls to the newest message.
						messageList.setSelection(messages.size() - 1);
					}
				});
			}

			@Override
			public void onError(int code, final String message) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(ChatActivity.this, "发送失败：" + message, Toast.LENGTH_SHORT).show();
					}
				});
			}

			@Override
			public void onProgress(int progress, String status) {
			}
		});
	}
}
