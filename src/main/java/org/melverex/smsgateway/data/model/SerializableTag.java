package org.melverex.smsgateway.data.model;

import java.io.Serializable;

// Empty serializable object passed to the relation bindings.
public final class SerializableTag implements Serializable {}
