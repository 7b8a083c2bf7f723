/*
 * Kotlin property reference for authProviders on GetAuthProvidersResponse. get casts the receiver
 * and calls its getter, while the name, owner class and JVM signature describe the property to
 * Kotlin reflection.
 */
package buzz.extauth.providers;

import com.zenvitec.buzzad.benefit.extauth.data.model.GetAuthProvidersResponse;

import kotlin.jvm.internal.PropertyReference1;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import kotlin.reflect.KProperty1;

public final class AuthProvidersProperty extends PropertyReference1 {
	/**
	 * Stateless, so one shared instance is reused everywhere.
	 */
	public static final KProperty1 INSTANCE = (KProperty1)(new AuthProvidersProperty());

	public Object get(Object receiver) {
		return ((GetAuthProvidersResponse)receiver).getAuthProviders();
	}

	public String getName() {
		return "authProviders";
	}

	public KDeclarationContainer getOwner() {
		return Reflection.getOrCreateKotlinClass(GetAuthProvidersResponse.class);
	}

	public String getSignature() {
		return "getAuthProviders()Ljava/util/List;";
	}
}
