// Stand-in for the com.zenvitec SDK's profile form answer (absent): the birth year and gender the user gave.
package com.zenvitec.buzzad.benefit.profile.domain.model

data class ProfileInformation(val birthYear: Int, val gender: String)
