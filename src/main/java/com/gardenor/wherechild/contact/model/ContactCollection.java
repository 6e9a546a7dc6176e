package com.gardenor.wherechild.contact.model;

import com.google.b.a.f.ac;

import java.util.List;

public final class ContactCollection extends com.google.b.a.d.b {

	/**
	 * The value may be {@code null}.
	 */
	@ac
	private List<com.gardenor.wherechild.contact.model.Contact> items;

	/**
	 * The value may be {@code null}.
	 */
	public List<com.gardenor.wherechild.contact.model.Contact> getItems() {
		// There is no setter for items in this class. Check for null before iterating.
		return items;
	}

	public ContactCollection setParameter(final String name, final Object value) {
		return (ContactCollection) super.b(name, value);
	}

	public ContactCollection copy() {
		return (ContactCollection) super.e();
	}

}
