// Stand-in for Firebase Installations' InstallationTokenResult: the auth-token result that the merged classes hand on.
package com.google.firebase.installations;

public class InstallationTokenResult {
}
