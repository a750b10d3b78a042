package com.google.mediapipe.tasks.core.jni.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class LlmOptionsProto {
    private LlmOptionsProto() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static final class LlmSessionConfig extends GeneratedMessageLite<LlmSessionConfig, LlmSessionConfig.Builder> implements LlmSessionConfigOrBuilder {
        public static final int CACHE_DIR_FIELD_NUMBER = 2;
        public static final int LORA_PATH_FIELD_NUMBER = 9;
        public static final int MAX_TOKENS_FIELD_NUMBER = 5;
        public static final int MODEL_PATH_FIELD_NUMBER = 1;
        public static final int NUM_DECODE_STEPS_PER_SYNC_FIELD_NUMBER = 4;
        private static volatile Parser PARSER = null;
        public static final int RANDOM_SEED_FIELD_NUMBER = 8;
        public static final int SEQUENCE_BATCH_SIZE_FIELD_NUMBER = 3;
        public static final int TEMPERATURE_FIELD_NUMBER = 7;
        public static final int TOPK_FIELD_NUMBER = 6;
        private static final LlmSessionConfig DEFAULT_INSTANCE;
        private int bitField0_;
        private int maxTokens_;
        private int numDecodeStepsPerSync_;
        private int randomSeed_;
        private int sequenceBatchSize_;
        private float temperature_;
        private int topk_;
        private String modelPath_ = "";
        private String cacheDir_ = "";
        private String loraPath_ = "";

        private LlmSessionConfig() {
        }

        private void clearCacheDir() {
            cacheDir_ = getDefaultInstance().getCacheDir();
        }

        private void clearLoraPath() {
            bitField0_ &= ~2;
            loraPath_ = getDefaultInstance().getLoraPath();
        }

        private void clearMaxTokens() {
            maxTokens_ = 0;
        }

        private void clearModelPath() {
            modelPath_ = getDefaultInstance().getModelPath();
        }

        private void clearNumDecodeStepsPerSync() {
            numDecodeStepsPerSync_ = 0;
        }

        private void clearRandomSeed() {
            bitField0_ &= ~1;
            randomSeed_ = 0;
        }

        private void clearSequenceBatchSize() {
            sequenceBatchSize_ = 0;
        }

        private void clearTemperature() {
            temperature_ = 0.0F;
        }

        private void clearTopk() {
            topk_ = 0;
        }

        public static LlmSessionConfig getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static LlmSessionConfig parseDelimitedFrom(InputStream stream) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream);
        }

        public static LlmSessionConfig parseFrom(ByteBuffer buffer) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer);
        }

        public static Parser parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setCacheDir(String value) {
            value.getClass();
            cacheDir_ = value;
        }

        private void setCacheDirBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            cacheDir_ = value.toStringUtf8();
        }

        private void setLoraPath(String value) {
            value.getClass();
            bitField0_ |= 2;
            loraPath_ = value;
        }

        private void setLoraPathBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            loraPath_ = value.toStringUtf8();
            bitField0_ |= 2;
        }

        private void setMaxTokens(int value) {
            maxTokens_ = value;
        }

        private void setModelPath(String value) {
            value.getClass();
            modelPath_ = value;
        }

        private void setModelPathBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            modelPath_ = value.toStringUtf8();
        }

        private void setNumDecodeStepsPerSync(int value) {
            numDecodeStepsPerSync_ = value;
        }

        private void setRandomSeed(int value) {
            bitField0_ |= 1;
            randomSeed_ = value;
        }

        private void setSequenceBatchSize(int value) {
            sequenceBatchSize_ = value;
        }

        private void setTemperature(float value) {
            temperature_ = value;
        }

        private void setTopk(int value) {
            topk_ = value;
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new LlmSessionConfig();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    Object[] objects = {"bitField0_", "modelPath_", "cacheDir_", "sequenceBatchSize_", "numDecodeStepsPerSync_", "maxTokens_", "topk_", "temperature_", "randomSeed_", "loraPath_"};
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\t\u0000\u0001\u0001\t\t\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u000b\u0004\u000b\u0005\u000b\u0006\u000b\u0007\u0001\b\u100b\u0000\t\u1208\u0001", objects);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser parser = PARSER;
                    if (parser == null) {
                        synchronized (LlmSessionConfig.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        @Override
        public String getCacheDir() {
            return cacheDir_;
        }

        @Override
        public ByteString getCacheDirBytes() {
            return ByteString.copyFromUtf8(cacheDir_);
        }

        @Override
        public String getLoraPath() {
            return loraPath_;
        }

        @Override
        public ByteString getLoraPathBytes() {
            return ByteString.copyFromUtf8(loraPath_);
        }

        @Override
        public int getMaxTokens() {
            return maxTokens_;
        }

        @Override
        public String getModelPath() {
            return modelPath_;
        }

        @Override
        public ByteString getModelPathBytes() {
            return ByteString.copyFromUtf8(modelPath_);
        }

        @Override
        public int getNumDecodeStepsPerSync() {
            return numDecodeStepsPerSync_;
        }

        @Override
        public int getRandomSeed() {
            return randomSeed_;
        }

        @Override
        public int getSequenceBatchSize() {
            return sequenceBatchSize_;
        }

        @Override
        public float getTemperature() {
            return temperature_;
        }

        @Override
        public int getTopk() {
            return topk_;
        }

        @Override
        public boolean hasLoraPath() {
            return (bitField0_ & 2) != 0;
        }

        @Override
        public boolean hasRandomSeed() {
            return (bitField0_ & 1) != 0;
        }

        public static Builder newBuilder(LlmSessionConfig prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static LlmSessionConfig parseDelimitedFrom(InputStream stream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
        }

        public static LlmSessionConfig parseFrom(ByteBuffer buffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer, extensionRegistry);
        }

        public static LlmSessionConfig parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static LlmSessionConfig parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static LlmSessionConfig parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static LlmSessionConfig parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static LlmSessionConfig parseFrom(InputStream stream) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
        }

        public static LlmSessionConfig parseFrom(InputStream stream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
        }

        public static LlmSessionConfig parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static LlmSessionConfig parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<LlmSessionConfig, Builder> implements LlmSessionConfigOrBuilder {
            public Builder clearCacheDir() {
                copyOnWrite();
                ((LlmSessionConfig) instance).clearCacheDir();
                return this;
            }

            public Builder clearLoraPath() {
                copyOnWrite();
                ((LlmSessionConfig) instance).clearLoraPath();
                return this;
            }

            public Builder clearMaxTokens() {
                copyOnWrite();
                ((LlmSessionConfig) instance).clearMaxTokens();
                return this;
            }

            public Builder clearModelPath() {
                copyOnWrite();
                ((LlmSessionConfig) instance).clearModelPath();
                return this;
            }

            public Builder clearNumDecodeStepsPerSync() {
                copyOnWrite();
                ((LlmSessionConfig) instance).clearNumDecodeStepsPerSync();
                return this;
            }

            public Builder clearRandomSeed() {
                copyOnWrite();
                ((LlmSessionConfig) instance).clearRandomSeed();
                return this;
            }

            public Builder clearSequenceBatchSize() {
                copyOnWrite();
                ((LlmSessionConfig) instance).clearSequenceBatchSize();
                return this;
            }

            public Builder clearTemperature() {
                copyOnWrite();
                ((LlmSessionConfig) instance).clearTemperature();
                return this;
            }

            public Builder clearTopk() {
                copyOnWrite();
                ((LlmSessionConfig) instance).clearTopk();
                return this;
            }

            private Builder() {
                super(LlmSessionConfig.DEFAULT_INSTANCE);
            }

            @Override // com.google.mediapipe.tasks.core.jni.proto.LlmOptionsProto.LlmSessionConfigOrBuilder
            public String getCacheDir() {
                return ((LlmSessionConfig) instance).getCacheDir();
            }

            @Override // com.google.mediapipe.tasks.core.jni.proto.LlmOptionsProto.LlmSessionConfigOrBuilder
            public ByteString getCacheDirBytes() {
                return ((LlmSessionConfig) instance).getCacheDirBytes();
            }

            @Override // com.google.mediapipe.tasks.core.jni.proto.LlmOptionsProto.LlmSessionConfigOrBuilder
            public String getLoraPath() {
                return ((LlmSessionConfig) instance).getLoraPath();
            }

            @Override // com.google.mediapipe.tasks.core.jni.proto.LlmOptionsProto.LlmSessionConfigOrBuilder
            public ByteString getLoraPathBytes() {
                return ((LlmSessionConfig) instance).getLoraPathBytes();
            }

            @Override // com.google.mediapipe.tasks.core.jni.proto.LlmOptionsProto.LlmSessionConfigOrBuilder
            public int getMaxTokens() {
                return ((LlmSessionConfig) instance).getMaxTokens();
            }

            @Override // com.google.mediapipe.tasks.core.jni.proto.LlmOptionsProto.LlmSessionConfigOrBuilder
            public String getModelPath() {
                return ((LlmSessionConfig) instance).getModelPath();
            }

            @Override // com.google.mediapipe.tasks.core.jni.proto.LlmOptionsProto.LlmSessionConfigOrBuilder
            public ByteString getModelPathBytes() {
                return ((LlmSessionConfig) instance).getModelPathBytes();
            }

            @Override // com.google.mediapipe.tasks.core.jni.proto.LlmOptionsProto.LlmSessionConfigOrBuilder
            public int getNumDecodeStepsPerSync() {
                return ((LlmSessionConfig) instance).getNumDecodeStepsPerSync();
            }

            @Override // com.google.mediapipe.tasks.core.jni.proto.LlmOptionsProto.LlmSessionConfigOrBuilder
            public int getRandomSeed() {
                return ((LlmSessionConfig) instance).getRandomSeed();
            }

            @Override // com.google.mediapipe.tasks.core.jni.proto.LlmOptionsProto.LlmSessionConfigOrBuilder
            public int getSequenceBatchSize() {
                return ((LlmSessionConfig) instance).getSequenceBatchSize();
            }

            @Override // com.google.mediapipe.tasks.core.jni.proto.LlmOptionsProto.LlmSessionConfigOrBuilder
            public float getTemperature() {
                return ((LlmSessionConfig) instance).getTemperature();
            }

            @Override // com.google.mediapipe.tasks.core.jni.proto.LlmOptionsProto.LlmSessionConfigOrBuilder
            public int getTopk() {
                return ((LlmSessionConfig) instance).getTopk();
            }

            @Override // com.google.mediapipe.tasks.core.jni.proto.LlmOptionsProto.LlmSessionConfigOrBuilder
            public boolean hasLoraPath() {
                return ((LlmSessionConfig) instance).hasLoraPath();
            }

            @Override // com.google.mediapipe.tasks.core.jni.proto.LlmOptionsProto.LlmSessionConfigOrBuilder
            public boolean hasRandomSeed() {
                return ((LlmSessionConfig) instance).hasRandomSeed();
            }

            public Builder setCacheDir(String value) {
                copyOnWrite();
                ((LlmSessionConfig) instance).setCacheDir(value);
                return this;
            }

            public Builder setCacheDirBytes(ByteString value) {
                copyOnWrite();
                ((LlmSessionConfig) instance).setCacheDirBytes(value);
                return this;
            }

            public Builder setLoraPath(String value) {
                copyOnWrite();
                ((LlmSessionConfig) instance).setLoraPath(value);
                return this;
            }

            public Builder setLoraPathBytes(ByteString value) {
                copyOnWrite();
                ((LlmSessionConfig) instance).setLoraPathBytes(value);
                return this;
            }

            public Builder setMaxTokens(int value) {
                copyOnWrite();
                ((LlmSessionConfig) instance).setMaxTokens(value);
                return this;
            }

            public Builder setModelPath(String value) {
                copyOnWrite();
                ((LlmSessionConfig) instance).setModelPath(value);
                return this;
            }

            public Builder setModelPathBytes(ByteString value) {
                copyOnWrite();
                ((LlmSessionConfig) instance).setModelPathBytes(value);
                return this;
            }

            public Builder setNumDecodeStepsPerSync(int value) {
                copyOnWrite();
                ((LlmSessionConfig) instance).setNumDecodeStepsPerSync(value);
                return this;
            }

            public Builder setRandomSeed(int value) {
                copyOnWrite();
                ((LlmSessionConfig) instance).setRandomSeed(value);
                return this;
            }

            public Builder setSequenceBatchSize(int value) {
                copyOnWrite();
                ((LlmSessionConfig) instance).setSequenceBatchSize(value);
                return this;
            }

            public Builder setTemperature(float value) {
                copyOnWrite();
                ((LlmSessionConfig) instance).setTemperature(value);
                return this;
            }

            public Builder setTopk(int value) {
                copyOnWrite();
                ((LlmSessionConfig) instance).setTopk(value);
                return this;
            }
        }

        static {
            LlmSessionConfig llmSessionConfig = new LlmSessionConfig();
            DEFAULT_INSTANCE = llmSessionConfig;
            GeneratedMessageLite.registerDefaultInstance(LlmSessionConfig.class, llmSessionConfig);
        }
    }

    public interface LlmSessionConfigOrBuilder extends MessageLiteOrBuilder {
        String getCacheDir();

        ByteString getCacheDirBytes();

        @Override // com.google.protobuf.MessageLiteOrBuilder
        MessageLite getDefaultInstanceForType();

        String getLoraPath();

        ByteString getLoraPathBytes();

        int getMaxTokens();

        String getModelPath();

        ByteString getModelPathBytes();

        int getNumDecodeStepsPerSync();

        int getRandomSeed();

        int getSequenceBatchSize();

        float getTemperature();

        int getTopk();

        boolean hasLoraPath();

        boolean hasRandomSeed();

        @Override // com.google.protobuf.MessageLiteOrBuilder
        boolean isInitialized();
    }
}
