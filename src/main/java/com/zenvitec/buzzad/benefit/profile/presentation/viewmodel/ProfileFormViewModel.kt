/*
 * Backs a profile form that collects a birth year and gender, exposing per-field error flags and a
 * close signal as LiveData for the view to observe. The view writes gender and birthYear directly,
 * then calls submit, which validates locally, builds a ProfileInformation and hands it to the
 * submit use case. A returned Error raises the matching field flag again, while success or a
 * thrown error sets close. init resets the flags when the form is shown, onDismiss records that
 * the view was closed, and user actions and failures are reported to the event tracker.
 */
package com.zenvitec.buzzad.benefit.profile.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zenvitec.buzzad.benefit.profile.bi.ProfileEventTracker
import com.zenvitec.buzzad.benefit.profile.domain.model.ProfileInformation
import com.zenvitec.buzzad.benefit.profile.domain.usecase.SetProfileViewClosedUsecase
import com.zenvitec.buzzad.benefit.profile.domain.usecase.SubmitProfileInformationUsecase
import com.zenvitec.lib.BuzzLog
import io.reactivex.MaybeObserver
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class ProfileFormViewModel(
    private val submitUsecase: SubmitProfileInformationUsecase,
    private val setViewClosedUsecase: SetProfileViewClosedUsecase,
    minBirthYear: Int,
    maxBirthYear: Int,
    private val eventTracker: ProfileEventTracker
) : ViewModel() {

    enum class Gender {
        MALE, FEMALE
    }

    // Years from minBirthYear + 1 up to and including maxBirthYear
    val birthYears = IntArray(maxBirthYear - minBirthYear) { minBirthYear + it + 1 }.map { it.toString() }
    private val birthYearInvalid = MutableLiveData(false)
    private val genderInvalid = MutableLiveData(false)
    private val _close = MutableLiveData(false)

    val isBirthYearInvalid: LiveData<Boolean>
        get() = birthYearInvalid
    val isGenderInvalid: LiveData<Boolean>
        get() = genderInvalid
    val close: LiveData<Boolean>
        get() = _close

    /**
     * Set by the view; while null, validateGender fails and submit sends nothing.
     */
    var gender: Gender? = null
    /**
     * Kept as text from the birthYears list; only a value that parses as an Int passes
     * validateBirthYear.
     */
    var birthYear: String? = null

    private object ErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            BuzzLog.e("ProfileFormViewModel", t)
        }
    }

    private object NoOpAction : Action {
        override fun run() {}
    }

    /**
     * Clears both error flags and the close signal so a reused ViewModel starts fresh, and logs
     * SHOW; birthYear keeps its previous value.
     */
    fun init() {
        eventTracker.trackEvent(ProfileEventTracker.EventType.PROFILE, ProfileEventTracker.EventName.SHOW)
        birthYearInvalid.value = false
        genderInvalid.value = false
        _close.value = false
        gender = null
    }

    fun submit() {
        eventTracker.trackEvent(ProfileEventTracker.EventType.PROFILE, ProfileEventTracker.EventName.TRY_SUBMIT)
        // Null means local validation already raised at least one field flag, so nothing is sent.
        val profileInformation = toProfileInformation()
        if (profileInformation != null) {
            submitUsecase.execute(profileInformation)
                .subscribe(object : MaybeObserver<SubmitProfileInformationUsecase.Error> {
                    override fun onSubscribe(d: Disposable) {
                        // no-op
                    }

                    override fun onComplete() {
                        onSubmitSuccess()
                    }

                    override fun onError(e: Throwable) {
                        handleSubmitError(e)
                    }

                    // An emitted Error means the use case rejected a field; completing with no
                    // value is treated as acceptance.
                    override fun onSuccess(t: SubmitProfileInformationUsecase.Error) {
                        when (t) {
                            SubmitProfileInformationUsecase.Error.InvalidBirthYear -> showBirthYearError()
                            SubmitProfileInformationUsecase.Error.InvalidGender -> showGenderError()
                        }
                    }
                })
        }
    }

    fun skip() {
        eventTracker.trackEvent(ProfileEventTracker.EventType.PROFILE, ProfileEventTracker.EventName.SKIP)
        _close.value = true
    }

    fun onSubmitSuccess() {
        eventTracker.trackEvent(ProfileEventTracker.EventType.PROFILE, ProfileEventTracker.EventName.SUBMIT_SUCCESS)
        birthYearInvalid.value = false
        genderInvalid.value = false
        _close.value = true
    }

    /**
     * The non-null assertions rely on validateAll having just confirmed that birthYear parses and
     * gender is set.
     */
    fun toProfileInformation() = if (validateAll())
        ProfileInformation(
            birthYear!!.toInt(),
            toGenderString(gender!!)
        )
    else null

    fun toGenderString(gender: Gender) = when (gender) {
        Gender.MALE -> "MALE"
        Gender.FEMALE -> "FEMALE"
    }

    fun validateAll(): Boolean {
        // Both checks run before the && so each field's error flag is updated even when the first
        // one fails.
        val isBirthYearValid = validateBirthYear()
        val isGenderValid = validateGender()
        return isBirthYearValid && isGenderValid
    }

    fun validateBirthYear(): Boolean {
        val isValid = birthYear?.toIntOrNull() != null
        if (isValid) {
            clearBirthYearError()
        } else {
            showBirthYearError()
        }
        return isValid
    }

    fun validateGender(): Boolean {
        val isValid = gender != null
        if (isValid) {
            clearGenderError()
        } else {
            showGenderError()
        }
        return isValid
    }

    fun clearBirthYearError() {
        birthYearInvalid.value = false
    }

    fun clearGenderError() {
        genderInvalid.value = false
    }

    /**
     * Reached both from local validation and from the use case's InvalidBirthYear result, so
     * either failure logs SUBMIT_FAILED with reason BIRTH_YEAR before raising the flag.
     */
    fun showBirthYearError() {
        eventTracker.trackEvent(ProfileEventTracker.EventType.PROFILE, ProfileEventTracker.EventName.SUBMIT_FAILED, mapOf(
            ProfileEventTracker.EventAttributesKey.REASON.toString() to ProfileEventTracker.EventAttributesReasonValue.BIRTH_YEAR.toString()))
        birthYearInvalid.value = true
    }

    fun showGenderError() {
        eventTracker.trackEvent(ProfileEventTracker.EventType.PROFILE, ProfileEventTracker.EventName.SUBMIT_FAILED, mapOf(
            ProfileEventTracker.EventAttributesKey.REASON.toString() to ProfileEventTracker.EventAttributesReasonValue.GENDER.toString()))
        genderInvalid.value = true
    }

    /**
     * A stream error is logged and closes the form instead of leaving it open with a field flag.
     */
    fun handleSubmitError(e: Throwable) {
        eventTracker.trackEvent(ProfileEventTracker.EventType.PROFILE, ProfileEventTracker.EventName.SUBMIT_FAILED, mapOf(
            ProfileEventTracker.EventAttributesKey.REASON.toString() to ProfileEventTracker.EventAttributesReasonValue.UNKNOWN.toString()))
        BuzzLog.e("ProfileFormViewModel", e)
        _close.value = true
    }

    fun onDismiss() {
        eventTracker.trackEvent(ProfileEventTracker.EventType.PROFILE, ProfileEventTracker.EventName.CLOSE)
        // The close is recorded on the IO scheduler; completion is ignored and failures only reach
        // the log through ErrorLogger.
        setViewClosedUsecase()
            .subscribeOn(Schedulers.io())
            .subscribe(NoOpAction, ErrorLogger)
    }
}
