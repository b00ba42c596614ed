/*
 * Room insertion adapter that writes RewardedAdsDetails rows to the rewarded_ads_dto table,
 * replacing a row whose key conflicts. bind fills the five placeholders of the statement from
 * createQuery in column order.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.RewardedAdsDetails;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class RewardedAdsInsertAdapter extends EntityInsertionAdapter {

    public RewardedAdsInsertAdapter(RoomDatabase aVar) {
        super(aVar);
    }

    @Override
    public final void bind(SupportSQLiteStatement fVar, Object entity) {
         RewardedAdsDetails rewardedAdsDetails = (RewardedAdsDetails) entity;
         // The boolean is stored as an integer: true becomes 1 and false becomes 0.
         fVar.bindLong(1, (long) (rewardedAdsDetails.getEnableAds() ? 1 : 0));
         // Nullable strings go through bindNull when null, since SupportSQLiteStatement.bindString
         // does not take null.
         if (rewardedAdsDetails.getAdsName() == null) {
             fVar.bindNull(2);
         } else {
             fVar.bindString(2, rewardedAdsDetails.getAdsName());
         }
         if (rewardedAdsDetails.getIdAds() == null) {
             fVar.bindNull(3);
         } else {
             fVar.bindString(3, rewardedAdsDetails.getIdAds());
         }
         if (rewardedAdsDetails.getScreenName() == null) {
             fVar.bindNull(4);
         } else {
             fVar.bindString(4, rewardedAdsDetails.getScreenName());
         }
         if (rewardedAdsDetails.getAdsType() == null) {
             fVar.bindNull(5);
         } else {
             fVar.bindString(5, rewardedAdsDetails.getAdsType());
         }
     }

         @Override 
         public final String createQuery() {
         // Placeholder positions 1 to 5 must match the order of the bind calls above; adding a
         // column means changing both.
         return "INSERT OR REPLACE INTO `rewarded_ads_dto` (`enableAds`,`adsName`,`idAds`,`screenName`,`adsType`) VALUES (?,?,?,?,?)";
     }
 }
