package com.renbeto.universal.tv.remote.all.data.tv.androidcopy.polo.wire.protobuf;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.Objects;

public final class PoloProto$Options extends GeneratedMessageLite<PoloProto$Options, PoloProto$Options.OptionsBuilder> implements MessageLiteOrBuilder {
    public static final int INPUT_ENCODINGS_FIELD_NUMBER = 1;
    public static final int OUTPUT_ENCODINGS_FIELD_NUMBER = 2;
    private static volatile Parser<PoloProto$Options> PARSER = null;
    public static final int PREFERRED_ROLE_FIELD_NUMBER = 3;
    public static final int ROLE_TYPE_INPUT = 1;
    public static final int ROLE_TYPE_INPUT_VALUE = 1;
    public static final int ROLE_TYPE_OUTPUT = 2;
    public static final int ROLE_TYPE_OUTPUT_VALUE = 2;
    public static final int ROLE_TYPE_UNKNOWN = 0;
    public static final int ROLE_TYPE_UNKNOWN_VALUE = 0;
    private static final PoloProto$Options DEFAULT_INSTANCE = new PoloProto$Options();
    private int bitField0_;
    private Internal.ProtobufList<Encoding> inputEncodings_ = emptyProtobufList();
    private byte memoizedIsInitialized = 2;
    private Internal.ProtobufList<Encoding> outputEncodings_ = emptyProtobufList();
    private int preferredRole_;

    static {
        GeneratedMessageLite.registerDefaultInstance(PoloProto$Options.class, DEFAULT_INSTANCE);
    }

    private PoloProto$Options() {
    }

    public static PoloProto$Options defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void ensureInputEncodingsIsMutable() {
        Internal.ProtobufList<Encoding> tmp = this.inputEncodings_;
        if (!tmp.isModifiable()) {
            this.inputEncodings_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void ensureOutputEncodingsIsMutable() {
        Internal.ProtobufList<Encoding> tmp = this.outputEncodings_;
        if (!tmp.isModifiable()) {
            this.outputEncodings_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    public static PoloProto$Options getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static OptionsBuilder newBuilder() {
        return (OptionsBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Parser<PoloProto$Options> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public void addAllInputEncodings(Iterable<? extends Encoding> iterable) {
        ensureInputEncodingsIsMutable();
        AbstractMessageLite.addAll(iterable, this.inputEncodings_);
    }

    public void addAllOutputEncodings(Iterable<? extends Encoding> iterable) {
        ensureOutputEncodingsIsMutable();
        AbstractMessageLite.addAll(iterable, this.outputEncodings_);
    }

    public void addInputEncodings(Encoding encoding) {
        Objects.requireNonNull(encoding);
        ensureInputEncodingsIsMutable();
        this.inputEncodings_.add(encoding);
    }

    public void addInputEncodings(int i, Encoding encoding) {
        Objects.requireNonNull(encoding);
        ensureInputEncodingsIsMutable();
        this.inputEncodings_.add(i, encoding);
    }

    public void addOutputEncodings(Encoding encoding) {
        Objects.requireNonNull(encoding);
        ensureOutputEncodingsIsMutable();
        this.outputEncodings_.add(encoding);
    }

    public void addOutputEncodings(int i, Encoding encoding) {
        Objects.requireNonNull(encoding);
        ensureOutputEncodingsIsMutable();
        this.outputEncodings_.add(i, encoding);
    }

    public void clearInputEncodings() {
        this.inputEncodings_ = emptyProtobufList();
    }

    public void clearOutputEncodings() {
        this.outputEncodings_ = emptyProtobufList();
    }

    public void clearPreferredRole() {
        this.bitField0_ &= -2;
        this.preferredRole_ = 0;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new PoloProto$Options();
            case NEW_BUILDER:
                return new OptionsBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0002\u0002\u0001\u041b\u0002\u041b\u0003\u100b\u0000", new Object[]{"bitField0_", "inputEncodings_", Encoding.class, "outputEncodings_", Encoding.class, "preferredRole_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<PoloProto$Options> parser = PARSER;
                if (parser == null) {
                    synchronized (PoloProto$Options.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf(this.memoizedIsInitialized);
            case SET_MEMOIZED_IS_INITIALIZED:
                this.memoizedIsInitialized = (byte) (obj == null ? 0 : 1);
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public Encoding getInputEncodings(int i) {
        return this.inputEncodings_.get(i);
    }

    public int getInputEncodingsCount() {
        return this.inputEncodings_.size();
    }

    public List<Encoding> getInputEncodingsList() {
        return this.inputEncodings_;
    }

    public EncodingOrBuilder getInputEncodingsOrBuilder(int i) {
        return this.inputEncodings_.get(i);
    }

    public List<? extends EncodingOrBuilder> getInputEncodingsOrBuilderList() {
        return this.inputEncodings_;
    }

    public Encoding getOutputEncodings(int i) {
        return this.outputEncodings_.get(i);
    }

    public int getOutputEncodingsCount() {
        return this.outputEncodings_.size();
    }

    public List<Encoding> getOutputEncodingsList() {
        return this.outputEncodings_;
    }

    public EncodingOrBuilder getOutputEncodingsOrBuilder(int i) {
        return this.outputEncodings_.get(i);
    }

    public List<? extends EncodingOrBuilder> getOutputEncodingsOrBuilderList() {
        return this.outputEncodings_;
    }

    public int getPreferredRole() {
        return this.preferredRole_;
    }

    public boolean hasPreferredRole() {
        return (this.bitField0_ & 1) != 0;
    }

    public void removeInputEncodings(int i) {
        ensureInputEncodingsIsMutable();
        this.inputEncodings_.remove(i);
    }

    public void removeOutputEncodings(int i) {
        ensureOutputEncodingsIsMutable();
        this.outputEncodings_.remove(i);
    }

    public void setInputEncodings(int i, Encoding encoding) {
        Objects.requireNonNull(encoding);
        ensureInputEncodingsIsMutable();
        this.inputEncodings_.set(i, encoding);
    }

    public void setOutputEncodings(int i, Encoding encoding) {
        Objects.requireNonNull(encoding);
        ensureOutputEncodingsIsMutable();
        this.outputEncodings_.set(i, encoding);
    }

    public void setPreferredRole(int i) {
        this.bitField0_ |= 1;
        this.preferredRole_ = i;
    }

    public static final class OptionsBuilder extends GeneratedMessageLite.Builder<PoloProto$Options, OptionsBuilder> implements MessageLiteOrBuilder {
        public OptionsBuilder() {
            super(PoloProto$Options.defaultInstance());
        }
    }

    public static PoloProto$Options.OptionsBuilder newBuilder(PoloProto$Options poloProto$Options) {
        return (OptionsBuilder) DEFAULT_INSTANCE.createBuilder(poloProto$Options);
    }

    public static PoloProto$Options parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static PoloProto$Options parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static PoloProto$Options parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static PoloProto$Options parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static PoloProto$Options parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static PoloProto$Options parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistry);
    }

    public static PoloProto$Options parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static PoloProto$Options parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static PoloProto$Options parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static PoloProto$Options parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public static PoloProto$Options parseFrom(CodedInputStream codedInput) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInput);
    }

    public static PoloProto$Options parseFrom(CodedInputStream codedInput, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInput, extensionRegistry);
    }

    public static final class Encoding extends GeneratedMessageLite<Encoding, Encoding.EncodingBuilder> implements EncodingOrBuilder {
        private static final Encoding DEFAULT_INSTANCE = new Encoding();
        private static volatile Parser<Encoding> PARSER = null;
        public static final int SYMBOL_LENGTH_FIELD_NUMBER = 2;
        public static final int TYPE_FIELD_NUMBER = 1;
        private int bitField0_;
        private byte memoizedIsInitialized = 2;
        private int symbolLength_;
        private int type_;

        static {
            GeneratedMessageLite.registerDefaultInstance(Encoding.class, DEFAULT_INSTANCE);
        }

        private Encoding() {
        }

        public static Encoding defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Encoding getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static EncodingBuilder newBuilder() {
            return (EncodingBuilder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Parser<Encoding> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public void clearSymbolLength() {
            this.bitField0_ &= -3;
            this.symbolLength_ = 0;
        }

        public void clearType() {
            this.bitField0_ &= -2;
            this.type_ = 0;
        }

        @Override // com.google.protobuf.GeneratedMessageLite
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new Encoding();
                case NEW_BUILDER:
                    return new EncodingBuilder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0002\u0001\u150b\u0000\u0002\u150b\u0001", new Object[]{"bitField0_", "type_", "symbolLength_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<Encoding> parser = PARSER;
                    if (parser == null) {
                        synchronized (Encoding.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return Byte.valueOf(this.memoizedIsInitialized);
                case SET_MEMOIZED_IS_INITIALIZED:
                    this.memoizedIsInitialized = (byte) (obj == null ? 0 : 1);
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public int getSymbolLength() {
            return this.symbolLength_;
        }

        public int getType() {
            return this.type_;
        }

        public boolean hasSymbolLength() {
            return (this.bitField0_ & 2) != 0;
        }

        public boolean hasType() {
            return (this.bitField0_ & 1) != 0;
        }

        public void setSymbolLength(int i) {
            this.bitField0_ |= 2;
            this.symbolLength_ = i;
        }

        public void setType(int i) {
            this.bitField0_ |= 1;
            this.type_ = i;
        }

        public static final class EncodingBuilder extends GeneratedMessageLite.Builder<Encoding, EncodingBuilder> implements EncodingOrBuilder {
            public EncodingBuilder() {
                super(Encoding.defaultInstance());
            }

            public final void setType2(int i) {
                copyOnWrite();
                ((Encoding) this.instance).setType(i);
            }
        }

        public static EncodingBuilder newBuilder(Encoding encoding) {
            return (EncodingBuilder) DEFAULT_INSTANCE.createBuilder(encoding);
        }

        public static Encoding parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static Encoding parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static Encoding parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
        }

        public static Encoding parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
        }

        public static Encoding parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
        }

        public static Encoding parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistry);
        }

        public static Encoding parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static Encoding parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static Encoding parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static Encoding parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
        }

        public static Encoding parseFrom(CodedInputStream codedInput) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInput);
        }

        public static Encoding parseFrom(CodedInputStream codedInput, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInput, extensionRegistry);
        }
    }

    public interface EncodingOrBuilder extends MessageLiteOrBuilder {
    }
}
