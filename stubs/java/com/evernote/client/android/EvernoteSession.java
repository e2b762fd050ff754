// Stand-in for the note service's Android SDK session class (com.evernote:android-sdk), which no
// reachable registry serves. Only the service enum value that Constants names; no sign-in.
package com.evernote.client.android;

public class EvernoteSession {

    public enum EvernoteService {
        PRODUCTION
    }
}
