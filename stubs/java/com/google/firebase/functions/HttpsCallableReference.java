// Stand-in for Cloud Functions' HttpsCallableReference: see FirebaseFunctions. "sendEmailFromApp"
// does the function's work without a mail transport: the message is written as a mail file to the
// outbox folder under the app's files folder.
package com.google.firebase.functions;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class HttpsCallableReference {
    private final Context context;
    private final String name;

    HttpsCallableReference(Context context, String name) {
        this.context = context;
        this.name = name;
    }

    /**
     * The work runs in the app's process and the task is already complete when returned.
     */
    public Task<HttpsCallableResult> call(Object data) {
        if (!name.equals("sendEmailFromApp")) {
            // The SDK fails here with a FirebaseFunctionsException coded NOT_FOUND, not an
            // IllegalArgumentException.
            return Tasks.forException(new IllegalArgumentException("NOT_FOUND: no function named " + name));
        }
        Map<?, ?> message = (Map<?, ?>) data;
        String requestId = UUID.randomUUID().toString();
        File outbox = new File(context.getFilesDir(), "outbox");
        outbox.mkdirs();
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(new File(outbox, requestId + ".eml")), StandardCharsets.UTF_8)) {
            writer.write("From: " + message.get("name") + " <" + message.get("email") + ">\n"
                    + "Phone: " + message.get("phone") + "\n"
                    + "Subject: " + message.get("subject") + "\n\n"
                    + message.get("message") + "\n");
        } catch (IOException e) {
            return Tasks.forException(e);
        }
        Map<String, Object> metadata = new HashMap<>();
        metadata.put("RequestId", requestId);
        HashMap<String, Object> result = new HashMap<>();
        result.put("ResponseMetadata", metadata);
        return Tasks.forResult(new HttpsCallableResult(result));
    }
}
