package com.mimeza.fromm.fan.wxpay.screen.confirm;

import androidx.compose.material3.e0_2;

import text.ToStringHelper;

import hashing.HashUtil;

import com.mimeza.fromm.core.architecture.mvi.MviIntent;

/**
 * Immutable screen state. equals dereferences every String field and hashCode calls
 * goodsId.hashCode(), so a null field throws NullPointerException there.
 */
public final class WxPayConfirmState implements MviIntent {
    public final String artistName;
    public final String benefits;
    public final String goodsId;
    public final boolean isPaying;
    public final String optionId;
    public final String periodText;
    public final String planName;
    public final String priceText;

    /**
     * isPaying is the fifth parameter here, before priceText, but the last value parameter of
     * copy$default. Positional calls must follow each signature.
     */
    public WxPayConfirmState(String goodsId, String optionId, String artistName, String planName, boolean isPaying, String priceText, String periodText, String benefits) {
        this.goodsId = goodsId;
        this.optionId = optionId;
        this.artistName = artistName;
        this.planName = planName;
        this.priceText = priceText;
        this.periodText = periodText;
        this.benefits = benefits;
        this.isPaying = isPaying;
    }

    /**
     * A set mask bit keeps the source field instead of the argument: 1 goodsId, 2 optionId, 4
     * artistName, 8 planName, 16 priceText, 32 periodText, 64 benefits, 256 isPaying. Bit 128 is
     * not read. Example: mask 255 keeps every String and takes isPaying from the argument, and
     * mask 383 returns a field-for-field copy.
     */
    public static WxPayConfirmState copy$default(WxPayConfirmState wxPayConfirmState, String goodsId, String optionId, String artistName, String planName, String priceText, String periodText, String benefits, boolean isPaying, int mask) {
        String newGoodsId = (mask & 1) != 0 ? wxPayConfirmState.goodsId : goodsId;
        String newOptionId = (mask & 2) != 0 ? wxPayConfirmState.optionId : optionId;
        String newArtistName = (mask & 4) != 0 ? wxPayConfirmState.artistName : artistName;
        String newPlanName = (mask & 8) != 0 ? wxPayConfirmState.planName : planName;
        String newPriceText = (mask & 16) != 0 ? wxPayConfirmState.priceText : priceText;
        String newPeriodText = (mask & 32) != 0 ? wxPayConfirmState.periodText : periodText;
        String newBenefits = (mask & 64) != 0 ? wxPayConfirmState.benefits : benefits;
        boolean newIsPaying = (mask & 256) != 0 ? wxPayConfirmState.isPaying : isPaying;
        return new WxPayConfirmState(newGoodsId, newOptionId, newArtistName, newPlanName, newIsPaying, newPriceText, newPeriodText, newBenefits);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WxPayConfirmState)) {
            return false;
        }
        WxPayConfirmState that = (WxPayConfirmState) other;
        return this.goodsId.equals(that.goodsId) && this.optionId.equals(that.optionId) && this.artistName.equals(that.artistName) && this.planName.equals(that.planName) && this.priceText.equals(that.priceText) && this.periodText.equals(that.periodText) && this.benefits.equals(that.benefits) && this.isPaying == that.isPaying;
    }

    @Override
    public final int hashCode() {
        // The chain passed to HashUtil.hashBoolean always receives false, so isPaying enters only
        // through the added Boolean.hashCode term. Equal states match on isPaying, so they still
        // hash alike.
        return Boolean.hashCode(this.isPaying) + HashUtil.hashBoolean(HashUtil.hashString(HashUtil.hashString(HashUtil.hashString(HashUtil.hashString(HashUtil.hashString(HashUtil.hashString(this.goodsId.hashCode() * 31, 31, this.optionId), 31, this.artistName), 31, this.planName), 31, this.priceText), 31, this.periodText), 31, this.benefits), 31, false);
    }

    @Override
    public final String toString() {
        StringBuilder builder = e0_2.r("WxPayConfirmState(goodsId=", this.goodsId, ", optionId=", this.optionId, ", artistName=");
        ToStringHelper.appendAll(builder, this.artistName, ", planName=", this.planName, ", priceText=");
        ToStringHelper.appendAll(builder, this.priceText, ", periodText=", this.periodText, ", benefits=");
        builder.append(this.benefits);
        // The text always reports isLoading=false, because the class stores no loading flag.
        builder.append(", isLoading=false, isPaying=");
        builder.append(this.isPaying);
        builder.append(")");
        return builder.toString();
    }
}
