/*
 * Describes a POST to shareApp with null content and Void as the response type, so a typed result
 * can only be null.
 */
package com.gardenor.wherechild.contact;

/**
 * Request for the shareApp method.
 * 
 */
public class ShareAppRequest extends ContactEndpointRequest<Void> {

	private static final String REST_PATH = "shareApp";

	protected ShareAppRequest(final ContactEndpoint client) {
		super (client, "POST", REST_PATH, null, Void.class);
	}

	@Override
	public ShareAppRequest c(final String parameterName, final Object value) {
		return (ShareAppRequest) super.c(parameterName, value);
	}

}
