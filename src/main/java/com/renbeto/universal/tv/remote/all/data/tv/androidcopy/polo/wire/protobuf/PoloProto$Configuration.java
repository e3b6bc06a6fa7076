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

public final class PoloProto$Configuration extends GeneratedMessageLite<PoloProto$Configuration, PoloProto$Configuration.Builder> implements MessageLiteOrBuilder {
    public static final int CLIENT_ROLE_FIELD_NUMBER = 2;
    private static final PoloProto$Configuration DEFAULT_INSTANCE;
    public static final int ENCODING_FIELD_NUMBER = 1;
    private static volatile Parser<PoloProto$Configuration> PARSER;
    private int bitField0_;
    private int clientRole_;
    private PoloProto$Options.Encoding encoding_;
    private byte memoizedIsInitialized = (byte) 2;

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<PoloProto$Configuration, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(PoloProto$Configuration.DEFAULT_INSTANCE);
        }
    }

    public static PoloProto$Configuration parseFrom(ByteString data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
    }

    public static PoloProto$Configuration parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
    }

    public static PoloProto$Configuration parseFrom(InputStream input) throws IOException {
        return (PoloProto$Configuration) parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PoloProto$Configuration parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (PoloProto$Configuration) parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PoloProto$Configuration parseFrom(CodedInputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PoloProto$Configuration parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (PoloProto$Configuration) parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public boolean hasEncoding() {
        return (this.bitField0_ & 1) == 1;
    }

    public PoloProto$Options.Encoding getEncoding() {
        PoloProto$Options.Encoding encoding = this.encoding_;
        return encoding == null ? PoloProto$Options.Encoding.getDefaultInstance() : encoding;
    }

    public void setEncoding(PoloProto$Options.Encoding value) {
        if (value != null) {
            this.encoding_ = value;
            this.bitField0_ |= 1;
            return;
        }
        throw null;
    }

    public void mergeEncoding(PoloProto$Options.Encoding value) {
        if (value == null) {
            throw null;
        }
        PoloProto$Options.Encoding encoding = this.encoding_;
        if (encoding == null || encoding == PoloProto$Options.Encoding.getDefaultInstance()) {
            this.encoding_ = value;
        } else {
            GeneratedMessageLite.Builder builder = PoloProto$Options.Encoding.newBuilder(this.encoding_);
            builder.mergeFrom(value);
            this.encoding_ = (PoloProto$Options.Encoding) builder.buildPartial();
        }
        this.bitField0_ |= 1;
    }

    public void clearEncoding() {
        this.encoding_ = null;
        this.bitField0_ &= -2;
    }

    public boolean hasClientRole() {
        return (this.bitField0_ & 2) == 2;
    }

    public int getClientRole() {
        return this.clientRole_;
    }

    public void setClientRole(int value) {
        this.bitField0_ |= 2;
        this.clientRole_ = value;
    }

    public void clearClientRole() {
        this.bitField0_ &= -3;
        this.clientRole_ = 0;
    }

    public static PoloProto$Configuration defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static PoloProto$Configuration getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private PoloProto$Configuration() {
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new PoloProto$Configuration();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                // Field layout descriptor for the lite runtime
                return newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0002\0\u0001\u0001\u0002\u0002\0\0\u0002\u0001\u1509\0\u0002\u150b\u0001", new Object[]{"bitField0_", "encoding_", "clientRole_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<PoloProto$Configuration> parser = PARSER;
                if (parser == null) {
                    synchronized (PoloProto$Configuration.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf(this.memoizedIsInitialized);
            case SET_MEMOIZED_IS_INITIALIZED:
                this.memoizedIsInitialized = (byte) (arg0 == null ? 0 : 1);
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        PoloProto$Configuration defaultInstance = new PoloProto$Configuration();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(PoloProto$Configuration.class, defaultInstance);
    }

    public static Builder newBuilder(PoloProto$Configuration prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static PoloProto$Configuration parseDelimitedFrom(InputStream input) throws IOException {
        return (PoloProto$Configuration) parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static PoloProto$Configuration parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (PoloProto$Configuration) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PoloProto$Configuration parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (PoloProto$Configuration) parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PoloProto$Configuration parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (PoloProto$Configuration) parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PoloProto$Configuration parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (PoloProto$Configuration) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PoloProto$Configuration parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (PoloProto$Configuration) parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<PoloProto$Configuration> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
