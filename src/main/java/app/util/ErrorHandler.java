/*
 * Looks for an HTTP error whose JSON body carries token_error_code 420 and, when found, starts
 * SplashScreen in a cleared task; any other error is ignored.
 */
package app.util;

import android.content.Context;
import android.content.Intent;

import com.alvarex.provati.rider_ui.SplashScreen;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

public class ErrorHandler {

    public Context context;

    public ErrorHandler(Context context) {
        this.context = context;
    }

    public void handleError(Throwable e) {

        if (e instanceof HttpException) {
            // string() reads the body fully and a body can be read only once, so nothing else may
            // consume it first.
            ResponseBody body = ((HttpException) e).response().errorBody();
            if (body != null) {
                try {
                    JSONObject jsonObject = new JSONObject(body.string());

                    // getInt throws JSONException when the key is missing or not a number, which
                    // the catch below prints.
                    if (jsonObject.getInt("token_error_code") == 420) {

                        Intent intent = new Intent(context, SplashScreen.class);

                        // NEW_TASK lets a non-Activity context start the activity; CLEAR_TOP
                        // removes activities above an existing SplashScreen in the task.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);

                    }

                } catch (JSONException jsonException) {
                    jsonException.printStackTrace();
                } catch (IOException ioException) {
                    ioException.printStackTrace();
                }
            }
        }
    }
}
