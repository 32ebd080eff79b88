/*
 * A dialog for writing feedback text plus contact details. The unsent draft is restored from the
 * "feedback" SharedPreferences keys content and contact, and saved back there. Send is enabled
 * only while the content has non-whitespace characters. Pressing it builds one string from an
 * optional prefix, the content, a contact label and the contact, posts it as message 1 and
 * dismisses. The handler wraps that string and a reply message 2 in SendFeedbackTask and hands the
 * task to n.a. The task's run puts the result in the reply (false on any exception) and sends it
 * back. Branch 2 clears the draft on success, shows a toast and resets the prefix.
 */
package com.calnozo.cpucooler.setting;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dianxinos.library.notify.h.n;
import com.calnozo.cpucooler.R;
import com.calnozo.cpucooler.appinfo.PackageInfoLoader;
import com.calnozo.cpucooler.cpuguard.ui.BaseDialog;
import com.calnozo.cpucooler.cpuguard.ui.CommonRippleButton;
import com.calnozo.cpucooler.utils.FontProvider;
import com.calnozo.cpucooler.utils.ToastUtils;

@SuppressLint("HandlerLeak")
public class FeedbackDialog extends BaseDialog implements View.OnClickListener {
    private EditText contentInput;
    private EditText contactInput;
    private String prefix;
    private CommonRippleButton sendButton;
    private CommonRippleButton cancelButton;


    /**
     * A Handler built with no Looper binds to the thread that constructs the dialog, so both
     * message branches and their toasts run on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // The reply is obtained from this same handler, so the task's result returns to
                // the what == 2 branch below.
                n.a(new SendFeedbackTask(handler.obtainMessage(2), (String) msg.obj));
            } else if (msg.what == 2) {
                // obj is unboxed as a Boolean. run always sets it, either from the call's return
                // value or to false.
                if ((Boolean) msg.obj) {
                    saveContent("");
                    saveContact("");
                    ToastUtils.show(context, R.string.feedback_send_ok);
                } else {
                    ToastUtils.show(context, R.string.feedback_send_fail);
                }
                // The prefix is cleared after every send attempt, so a later send from the same
                // dialog omits it unless setPrefix is called again.
                prefix = null;
            }
        }

        class SendFeedbackTask implements Runnable {
            private Message message;
            private String text;

            private SendFeedbackTask(Message msg, String text) {
                message = msg;
                this.text = text;
            }

            @Override
            public void run() {
                try {
                    PackageInfo pkgInfo = PackageInfoLoader.forPackage("com.calnozo.cpucooler").getPackageInfo();
                    String version = pkgInfo.versionName + "_" + pkgInfo.versionCode;
                    // Example: versionName "1.2" and versionCode 12 give the version string
                    // "1.2_12".
                    message.obj = com.dianxinos.dxservice.core.a_2.a(context, "com.calnozo.cpucooler", version, text, null);
                } catch (Exception ignored) {
                    // Any exception, including a failed package lookup, is reported as a failed
                    // send.
                    message.obj = false;
                } finally {
                    // Sending from finally guarantees a reply, so a success or failure toast
                    // follows once run has executed.
                    message.sendToTarget();
                }
            }
        }
    };


    public FeedbackDialog(Context context) {
        super(context);
        View view = getLayoutInflater().inflate(R.layout.setting_feedback, null);
        setDialogView(view);
        initWindow();
        initStyle();
        initLayout();

        // Fonts are looked up through the dialog's own context, not the constructor argument.
        Context contextWithStyle = getContext();
        TextView title = view.findViewById(R.id.feedback_title);
        title.setTypeface(FontProvider.getInstance(contextWithStyle).getTitleTypeface());
        title.getPaint().setFakeBoldText(true);
        contentInput = view.findViewById(R.id.feedback_editor);
        contentInput.setTypeface(FontProvider.getInstance(contextWithStyle).getBodyTypeface());
        contactInput = view.findViewById(R.id.feedback_contact);
        contactInput.setTypeface(FontProvider.getInstance(contextWithStyle).getBodyTypeface());
        sendButton = view.findViewById(R.id.feedback_send);
        sendButton.setTypeface(FontProvider.getInstance(contextWithStyle).getTitleTypeface());
        sendButton.getPaint().setFakeBoldText(true);
        cancelButton = view.findViewById(R.id.feedback_cancel);
        cancelButton.setTypeface(FontProvider.getInstance(contextWithStyle).getTitleTypeface());
        cancelButton.getPaint().setFakeBoldText(true);
        sendButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        String content = loadSavedContent();
        contentInput.setText(content);
        contactInput.setText(loadSavedContact());
        contentInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only text such as "   " trims to length 0 and disables send.
                if (s.toString().trim().length() > 0) {
                    setSendEnabled(true);
                } else {
                    setSendEnabled(false);
                }
            }
        });
        // The watcher is attached after the draft is restored, so it never sees that text. The
        // initial button state therefore has to be set here for an empty draft.
        if (content == null || content.length() <= 0) {
            setSendEnabled(false);
        }
        setCanceledOnTouchOutside(false);
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    private void setSendEnabled(boolean enable) {
        if (enable) {
            sendButton.setActiveStyle();
            sendButton.setEnabled(true);
        } else {
            sendButton.setInactiveStyle();
            sendButton.setEnabled(false);
        }
    }

    private String loadSavedContent() {
        // A missing key yields "", so a first-time user starts with empty fields.
        return context.getSharedPreferences("feedback", Context.MODE_PRIVATE).getString("content", "");
    }

    private String loadSavedContact() {
        return context.getSharedPreferences("feedback", Context.MODE_PRIVATE).getString("contact", "");
    }

    private void saveContent(String content) {
        context.getSharedPreferences("feedback", Context.MODE_PRIVATE).edit()
                .putString("content", content).apply();
    }

    private void saveContact(String contact) {
        context.getSharedPreferences("feedback", Context.MODE_PRIVATE).edit()
                .putString("contact", contact).apply();
    }

    @Override
    public void onClick(View v) {
        // Cancelling discards the stored draft and the prefix.
        if (v == cancelButton) {
            saveContent("");
            saveContact("");
            prefix = null;
            dismiss();
        } else if (v == sendButton) {
            String content = contentInput.getText().toString();
            String contact = contactInput.getText().toString();
            String contactStr = context.getResources().getString(R.string.feedback_contact_distinguish_title);
            // Empty content does nothing and leaves the dialog open.
            if (content.length() > 0) {
                // The draft is stored before sending so it survives a failed send. It is cleared
                // only in the success branch of the handler.
                saveContent(content);
                saveContact(contact);
                StringBuilder builder = new StringBuilder();
                if (!TextUtils.isEmpty(prefix)) {
                    builder.append(prefix);
                }
                // Example: prefix "#MAIN#", content "Hot" and contact "me" give "#MAIN#Hot ", then
                // the feedback_contact_distinguish_title string, then "me".
                builder.append(content).append(" ").append(contactStr).append(contact);
                handler.sendMessage(handler.obtainMessage(1, builder.toString()));
                // The dialog closes at once. The result arrives later as a toast shown with the
                // stored context.
                dismiss();
            }
        }
    }
}
