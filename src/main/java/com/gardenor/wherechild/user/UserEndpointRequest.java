package com.gardenor.wherechild.user;

import com.google.b.a.f.ac;

/**
 * UserEndpoint request.
 * 
 */
public abstract class UserEndpointRequest<T> extends com.google.b.a.b.d.a.c<T> {

	// Standard query parameters sent along with every request.
	@ac
	private String alt;

	@ac
	private String fields;

	@ac
	private String key;

	/**
	 * The annotation value oauth_token differs from the field name. Keep that value if the field
	 * is renamed.
	 */
	@ac (a = "oauth_token")
	private String oauthToken;

	@ac
	private Boolean prettyPrint;

	@ac
	private String quotaUser;

	@ac
	private String userIp;

	/**
	 * @param client client
	 * @param method method
	 * @param uriTemplate uriTemplate
	 * @param content content
	 * @param responseClass responseClass
	 */
	public UserEndpointRequest(final UserEndpoint client, final String method, final String uriTemplate,
			final Object content, final Class<T> responseClass) {
		// Subclasses pass the HTTP method, a path relative to the service path, the body (null for
		// none) and the reply class.
		super (client, method, uriTemplate, content, responseClass);
	}

	/**
	 * The cast holds because the only constructor accepts just a UserEndpoint.
	 */
	public final UserEndpoint getEndpoint() {
		return (UserEndpoint) super.c_();
	}

	/**
	 * These overrides narrow the return type so that calls chain on UserEndpointRequest.
	 */
	@Override
	public UserEndpointRequest<T> b(final boolean disableGZipContent) {
		return (UserEndpointRequest<T>) super.b(disableGZipContent);
	}

	@Override
	public UserEndpointRequest<T> c(final String parameterName, final Object value) {
		return (UserEndpointRequest<T>) super.c(parameterName, value);
	}

}
