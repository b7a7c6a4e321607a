/*
 * A fetch that succeeds posts onValue; one that fails on IO or JSON posts onError.
 */
package remote;

import com.google.firebase.database.DataSnapshot;

/** Receives, on the main thread, the value that a FirebaseValueFetcher read, or its error. */
public interface FirebaseValueListener {
    void onValue(DataSnapshot snapshot);

    void onError(FirebaseDatabaseError error);
}
