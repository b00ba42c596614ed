/*
 * Returns RewardedAdManager.instance, creating and storing a manager when it is null, so despite
 * the nullable type it never returns null.
 */
package com.google.sdk_bmik

/**
 * Gives the MAX rewarded manager: the one kept in RewardedAdManager.instance, created on the first
 * call.
 */
object MaxRewardedFactory : () -> RewardedAdManager? {
    override fun invoke(): RewardedAdManager? {
        return RewardedAdManager.instance ?: RewardedAdManager().also { RewardedAdManager.instance = it }
    }
}
