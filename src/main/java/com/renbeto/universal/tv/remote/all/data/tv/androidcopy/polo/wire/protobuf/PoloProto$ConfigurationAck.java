package com.renbeto.universal.tv.remote.all.data.tv.androidcopy.polo.wire.protobuf;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class PoloProto$ConfigurationAck extends GeneratedMessageLite<PoloProto$ConfigurationAck, PoloProto$ConfigurationAck.Builder> implements MessageLiteOrBuilder {
    private static final PoloProto$ConfigurationAck DEFAULT_INSTANCE;
    private static volatile Parser<PoloProto$ConfigurationAck> PARSER;

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<PoloProto$ConfigurationAck, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(PoloProto$ConfigurationAck.DEFAULT_INSTANCE);
        }
    }

    public static PoloProto$ConfigurationAck parseFrom(ByteString data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
    }

    public static PoloProto$ConfigurationAck parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
    }

    public static PoloProto$ConfigurationAck parseFrom(InputStream input) throws IOException {
        return (PoloProto$ConfigurationAck) parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PoloProto$ConfigurationAck parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (PoloProto$ConfigurationAck) parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PoloProto$ConfigurationAck parseFrom(CodedInputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PoloProto$ConfigurationAck parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (PoloProto$ConfigurationAck) parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PoloProto$ConfigurationAck defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static PoloProto$ConfigurationAck getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private PoloProto$ConfigurationAck() {
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new PoloProto$ConfigurationAck();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                // Message without fields
                return newMessageInfo(DEFAULT_INSTANCE, "\u0001\0", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<PoloProto$ConfigurationAck> parser = PARSER;
                if (parser == null) {
                    synchronized (PoloProto$ConfigurationAck.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        PoloProto$ConfigurationAck defaultInstance = new PoloProto$ConfigurationAck();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(PoloProto$ConfigurationAck.class, defaultInstance);
    }

    public static Builder newBuilder(PoloProto$ConfigurationAck prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static PoloProto$ConfigurationAck parseDelimitedFrom(InputStream input) throws IOException {
        return (PoloProto$ConfigurationAck) parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static PoloProto$ConfigurationAck parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (PoloProto$ConfigurationAck) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PoloProto$ConfigurationAck parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (PoloProto$ConfigurationAck) parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PoloProto$ConfigurationAck parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (PoloProto$ConfigurationAck) parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PoloProto$ConfigurationAck parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (PoloProto$ConfigurationAck) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PoloProto$ConfigurationAck parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (PoloProto$ConfigurationAck) parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<PoloProto$ConfigurationAck> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
