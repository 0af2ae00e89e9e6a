/*
 * Stores target as a plain Object and uses it in two ways: the AdEventListener callbacks cast it
 * to ActualAdRewarded and forward to it, while selectDate and scrollToDate cast it to
 * CalendarView. An instance therefore works only for the methods matching its target's class; the
 * others throw ClassCastException. Among the ad callbacks, onAdClosed also destroys the ad, and
 * onAdPrepared and onAdStatus tell the ad's callback through onAdLose before the reward call.
 */
package ad.relay;

import com.haibin.calendarview.CalendarView;
import com.haibin.calendarview.WeekViewPager;
import com.jalvator.ads.optActualAd.ad.ActualAd;
import com.jalvator.ads.optActualAd.ad.ActualAdRewarded;
import com.jalvator.ads.optActualAd.impl.AdEventListener;

import adcallback.AdListener2;
import ads.param.AdPaidInfo;
import calendar.CalendarDate;
import calendar.DateSelectListener;

public final class RewardedForwarder implements AdEventListener {

    public final Object target;

    public RewardedForwarder(Object target) {
        this.target = target;
    }

    @Override
    public void onAdClicked2() {
        ((ActualAdRewarded) this.target).notifyAdExpired();
    }

    @Override
    public void onRevenue(double revenue) {
        ((ActualAdRewarded) this.target).notifyBidPrice(revenue);
    }

    @Override
    public void onAdLoaded() {
        ((ActualAdRewarded) this.target).onLoadSuccess();
    }

    @Override
    public void onAdClosed() {
        ActualAdRewarded actualAd = (ActualAdRewarded) this.target;
        actualAd.onAdClosed();
        // destroy runs after onAdClosed, so the close is reported before the ad is destroyed.
        actualAd.destroy();
    }

    @Override
    public void onAdDismissed() {
        ((ActualAdRewarded) this.target).notifyReady();
    }

    @Override
    public void onAdImpression() {
        ((ActualAdRewarded) this.target).releaseStrategyData();
    }

    @Override
    public void onPrice(double price) {
        ((ActualAdRewarded) this.target).setAdEcpm(price);
    }

    @Override
    public void onAdDisplayed(int subtype) {
        ((ActualAdRewarded) this.target).onLoadSuccessWithSub(subtype);
    }

    @Override
    public void onAdPrepared(int subtype) {
        ActualAd item = (ActualAdRewarded) this.target;
        AdListener2 listener = item.callback;
        if (listener != null) {
            // onAdLose gets the ad's format, the subtype and the ad, and is skipped when callback
            // is null; onReward runs either way.
            listener.onAdLose(item.adFormat, subtype, item);
        }
        item.onReward(subtype);
    }

    @Override
    public void onAdShow(AdPaidInfo paidInfo) {
        ((ActualAdRewarded) this.target).onAdmobEcpmReceived(paidInfo);
    }

    @Override
    public void onCost(double cost) {
        ((ActualAdRewarded) this.target).notifyAdPrice(cost);
    }

    @Override
    public void onAdProgress(int subtype) {
        ((ActualAdRewarded) this.target).onShowSuccessWithSub(subtype);
    }

    public void selectDate(CalendarDate date, boolean isClick) {
        int year = date.year;
        CalendarView calendarView = (CalendarView) this.target;
        CalendarDate current = calendarView.n.h0;
        int curYear = current.year;
        // Returns early, changing nothing, when the date's year and month equal those of n.h0 and
        // u.getCurrentItem() differs from n.l0.
        if (year == curYear && date.month == current.month && calendarView.u.getCurrentItem() != calendarView.n.l0) {
            return;
        }
        calendarView.n.r0 = date;
        // r0 always takes the date. q0 is updated, and the listener later told, only when n.d is 0
        // or the call came from a click.
        if (calendarView.n.d == 0 || isClick) {
            calendarView.n.q0 = date;
        }
        calendarView.v.y(date);
        calendarView.u.z();
        DateSelectListener listener = calendarView.y;
        if (listener != null && (calendarView.n.d == 0 || isClick)) {
            listener.onDateSelected(date, calendarView.n.b);
        }
    }

    public void scrollToDate(CalendarDate date, boolean isClick) {
        CalendarView calendarView = (CalendarView) this.target;
        calendarView.n.r0 = date;
        // Unlike selectDate, this also rewrites q0 when the date already equals it.
        if (calendarView.n.d == 0 || isClick || date.equals(calendarView.n.q0)) {
            calendarView.n.q0 = date;
        }
        int minYear = calendarView.n.W;
        int minYearMonth = calendarView.n.Y;
        // Counts months from n.W and n.Y, and r0 was just set to date, so its month is date.month.
        // With W 2020, Y 1 and a date in month 3 of 2021, the result is (2021 - 2020) * 12 + 3 - 1
        // = 14.
        int pagerPosition = (date.year - minYear) * 12 + calendarView.n.r0.month - minYearMonth;
        WeekViewPager weekViewPager = calendarView.v;
        // Runs only when weekViewPager.v0.d is non-zero; with 0, no week view is touched.
        if (weekViewPager.v0.d != 0) {
            // clear the selection mark on week pages that do not contain the selected date
            for (int i = 0; i < weekViewPager.getChildCount(); i++) {
                com.haibin.calendarview.BaseWeekView weekView = (com.haibin.calendarview.BaseWeekView) weekViewPager.getChildAt(i);
                if (!weekView.mItems.contains(weekView.mDelegate.mSelectedCalendar)) {
                    weekView.mCurrentItem = -1;
                    weekView.invalidate();
                }
            }
        }
        calendarView.u.v(pagerPosition, false);
        calendarView.u.z();
        // r0 is the date here, and q0 equals it exactly when q0 was just updated, so the listener
        // fires under the same test that set q0.
        if (calendarView.y != null && (calendarView.n.d == 0 || isClick || calendarView.n.r0.equals(calendarView.n.q0))) {
            calendarView.y.onDateSelected(date, calendarView.n.b);
        }
    }

    @Override
    public void onAdFailed(int errorCode, int subCode, String errorMsg) {
        ((ActualAdRewarded) this.target).onLoadFailed(errorCode, subCode, errorMsg);
    }

    @Override
    public void onAdStatus(int status, int subStatus) {
        ActualAd item = (ActualAdRewarded) this.target;
        AdListener2 listener = item.callback;
        if (listener != null) {
            // onAdLose receives status, not subStatus; both go to onRewardWithInstance.
            listener.onAdLose(item.adFormat, status, item);
        }
        item.onRewardWithInstance(status, subStatus);
    }

    @Override
    public void onAdErrorCode(int errCode) {
        ((ActualAdRewarded) this.target).onAdClickedWithSub(errCode);
    }

    @Override
    public void onAdRequest(AdPaidInfo paidInfo) {
        ((ActualAdRewarded) this.target).reportEcpm(paidInfo);
    }

    @Override
    public void onAdEvent(int type, int subType, String msg) {
        ((ActualAdRewarded) this.target).onShowFailed(type, subType, msg);
    }

    @Override
    public void onAdRewarded() {
        ((ActualAdRewarded) this.target).onShowSuccess();
    }

    @Override
    public void onAdReady() {
        ((ActualAdRewarded) this.target).onAdClicked();
    }
}
