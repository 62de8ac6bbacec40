/*
 * Stand-in for Google Mobile Ads' RewardItem: the reward handed to onRewarded; the app reads
 * nothing from it.
 */
package com.google.android.gms.ads.reward;

public class RewardItem {
}
