package listener;

/** The SDK's listener of its config load, as FetchRemoteConfigSuspend keeps one; no file calls a member of it. */
public interface AdsConfigListener {
}
