/*
 * Declares an empty singleton object in the provider dependency injection package.
 */
package com.zenvitec.buzzad.benefit.extauth.provider.di

object ExtauthProviderModule
