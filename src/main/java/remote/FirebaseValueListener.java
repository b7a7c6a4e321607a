package remote;

import androidx.appcompat.widget.y_2;

/** Receives, on the main thread, the value that a FirebaseValueFetcher read, or its error. */
public interface FirebaseValueListener {
    void onValue(y_2 snapshot);

    void onError(FirebaseDatabaseError error);
}
