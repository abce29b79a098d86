// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk, not served): only the members this app calls; no ad ever fills.
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    LOAD
}
