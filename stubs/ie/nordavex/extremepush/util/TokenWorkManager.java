// Stand-in for the push SDK's periodic token refresh (not served): asks Firebase for the token again.
package ie.nordavex.extremepush.util;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.firebase.messaging.FirebaseMessaging;

public class TokenWorkManager extends Worker {
    public TokenWorkManager(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        FirebaseMessaging.getInstance().getToken();
        return Result.success();
    }
}
