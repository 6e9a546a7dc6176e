/*
 * Describes a POST to the relative path newOrUpdateUser that sends a RegistrationRequest body and
 * reads the reply back as a RegistrationRequest.
 */
package com.gardenor.wherechild.user;

import com.gardenor.wherechild.user.model.RegistrationRequest;

/**
 * Request for the newOrUpdateUser method.
 * 
 */
public class NewOrUpdateUserRequest extends UserEndpointRequest<RegistrationRequest> {

	private static final String REST_PATH = "newOrUpdateUser";

	protected NewOrUpdateUserRequest(final UserEndpoint client, final RegistrationRequest content) {
		super (client, "POST", REST_PATH, content, RegistrationRequest.class);
	}

	/**
	 * The cast keeps chained calls typed.
	 */
	@Override
	public NewOrUpdateUserRequest c(final String parameterName, final Object value) {
		return (NewOrUpdateUserRequest) super.c(parameterName, value);
	}

}
