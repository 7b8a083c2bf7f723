// Stand-in for com.zenvitec.buzzad.benefit.pop.potto.PottoViewModel of the Pop SDK (absent): the potto (lottery) screen's state.
package com.zenvitec.buzzad.benefit.pop.potto

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zenvitec.buzzad.benefit.core.ad.AdError
import com.zenvitec.buzzad.benefit.pop.R
import com.zenvitec.buzzad.benefit.pop.bi.PopEventSession
import com.zenvitec.buzzad.benefit.pop.potto.customization.PottoPlaceHolder
import com.zenvitec.buzzad.benefit.pop.potto.model.Potto
import com.zenvitec.buzzad.benefit.pop.potto.model.PottoMapper
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdLoader
import com.zenvitec.lottery.LotteryUseCase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

class PottoViewModel(
    private val pottoConfig: PottoConfig,
    private val lotteryUseCase: LotteryUseCase,
    private val pottoStateUseCase: PottoStateUseCase,
    private val pottoMapper: PottoMapper,
    private val nativeAdLoader: NativeAdLoader,
    private val unitId: String
) : ViewModel() {
    val potto = MutableLiveData<Potto>()
    val drawnNumber: MutableLiveData<Int>? = MutableLiveData()
    val nativeAd = MutableLiveData<NativeAd>()
    val nativeAdError = MutableLiveData<AdError?>()
    val pottoError = MutableLiveData<Throwable?>()
    val drawPottoError = MutableLiveData<Throwable?>()
    val titleResId: Int = R.string.pop_potto_button
    private val disposables = CompositeDisposable()

    fun getPlaceHolderClass(): Class<out PottoPlaceHolder> = pottoConfig.placeHolderClass ?: PottoPlaceHolder::class.java

    fun load() {
        disposables.add(lotteryUseCase.fetchLottery().map(pottoMapper::map).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ potto.value = it }, { pottoError.value = it }))
    }

    /** The ad whose click spends a number: loaded from the potto unit. */
    fun fetchLotteryTicket() {
        load()
        nativeAdLoader.loadAd(object : NativeAdLoader.OnAdLoadedListener {
            override fun onAdLoaded(ad: NativeAd) {
                nativeAd.value = ad
            }

            override fun onLoadError(adError: AdError) {
                nativeAdError.value = adError
            }
        })
    }

    /** Draws, then fetches the lottery again: potto holds the new number before drawnNumber tells of it. */
    @JvmOverloads
    fun draw(delayMillis: Long = 0L) {
        disposables.add(lotteryUseCase.draw().delay(delayMillis, TimeUnit.MILLISECONDS)
            .flatMap { number -> lotteryUseCase.fetchLottery().map { pottoMapper.map(it) to number } }.observeOn(AndroidSchedulers.mainThread())
            .subscribe({ potto.value = it.first; drawnNumber?.value = it.second }, { drawPottoError.value = it }))
    }

    fun savePottoOpen() = pottoStateUseCase.savePottoOpen()

    fun navigateToTutorial(context: Context, popEventSession: PopEventSession?) {
        val url = pottoConfig.tutorialUrl ?: return
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    override fun onCleared() = disposables.clear()
}
