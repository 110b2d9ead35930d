/*
 * Runs the OpcReceiver service as a Spring Boot JUnit test that replays JSON test data. The
 * constructor registers the generated serializers. testService then opens the data file, or a
 * classpath resource as fallback, and starts a non-web Spring context with the test channel
 * binder. It parses each entry into a DataUnit and sends every OpcOutImpl found over Transport.
 * The test method then checks the received-count predicate, moves the OpcReceiver service to
 * STOPPING and restores the AAS notification mode. main extracts process artifacts before running
 * the class through JUnitCore, and the AfterClass hook ends the JVM once the class has finished.
 */
package iip.nodes;

import de.iip_ecosphere.platform.services.environment.DataMapper;
import de.iip_ecosphere.platform.services.environment.IipStringStyle;
import de.iip_ecosphere.platform.services.environment.Service;
import de.iip_ecosphere.platform.services.environment.ServiceState;
import de.iip_ecosphere.platform.services.environment.YamlArtifact;
import de.iip_ecosphere.platform.services.environment.YamlService;
import de.iip_ecosphere.platform.services.environment.spring.SpringAsyncServiceBase;
import de.iip_ecosphere.platform.support.FileUtils;
import de.iip_ecosphere.platform.support.TimeUtils;
import de.iip_ecosphere.platform.support.iip_aas.ActiveAasBase;
import de.iip_ecosphere.platform.support.resources.ResourceLoader;
import de.iip_ecosphere.platform.transport.Transport;
import de.iip_ecosphere.platform.transport.serialization.SerializerRegistry;

import iip.Starter;
import iip.serializers.AvaMqttOutputImplSerializer;
import iip.serializers.AvaMqttOutputSerializer;
import iip.serializers.MipMqttInputImplSerializer;
import iip.serializers.MipMqttInputSerializer;
import iip.serializers.MipMqttOutputImplSerializer;
import iip.serializers.MipMqttOutputSerializer;
import iip.serializers.OpcBaseAnalogTypeTypeImplSerializer;
import iip.serializers.OpcBaseAnalogTypeTypeSerializer;
import iip.serializers.OpcBaseDataVariableTypeTypeImplSerializer;
import iip.serializers.OpcBaseDataVariableTypeTypeSerializer;
import iip.serializers.OpcBaseObjectTypeImplSerializer;
import iip.serializers.OpcBaseObjectTypeSerializer;
import iip.serializers.OpcFolderTypeImplSerializer;
import iip.serializers.OpcFolderTypeSerializer;
import iip.serializers.OpcGuidTypeImplSerializer;
import iip.serializers.OpcGuidTypeSerializer;
import iip.serializers.OpcIWwBaseStateTypeFlagsImplSerializer;
import iip.serializers.OpcIWwBaseStateTypeFlagsSerializer;
import iip.serializers.OpcIWwBaseStateTypeImplSerializer;
import iip.serializers.OpcIWwBaseStateTypeOverviewImplSerializer;
import iip.serializers.OpcIWwBaseStateTypeOverviewSerializer;
import iip.serializers.OpcIWwBaseStateTypeSerializer;
import iip.serializers.OpcIWwBaseStateTypeValuesImplSerializer;
import iip.serializers.OpcIWwBaseStateTypeValuesSerializer;
import iip.serializers.OpcIWwEventMessageTypeArgumentsImplSerializer;
import iip.serializers.OpcIWwEventMessageTypeArgumentsSerializer;
import iip.serializers.OpcIWwEventMessageTypeEventCategoryImplSerializer;
import iip.serializers.OpcIWwEventMessageTypeEventCategorySerializer;
import iip.serializers.OpcIWwEventMessageTypeGroupImplSerializer;
import iip.serializers.OpcIWwEventMessageTypeGroupSerializer;
import iip.serializers.OpcIWwEventMessageTypeImplSerializer;
import iip.serializers.OpcIWwEventMessageTypeLocalizedMessagesImplSerializer;
import iip.serializers.OpcIWwEventMessageTypeLocalizedMessagesSerializer;
import iip.serializers.OpcIWwEventMessageTypeMessageIdImplSerializer;
import iip.serializers.OpcIWwEventMessageTypeMessageIdSerializer;
import iip.serializers.OpcIWwEventMessageTypeMessageNameImplSerializer;
import iip.serializers.OpcIWwEventMessageTypeMessageNameSerializer;
import iip.serializers.OpcIWwEventMessageTypePathPartsImplSerializer;
import iip.serializers.OpcIWwEventMessageTypePathPartsSerializer;
import iip.serializers.OpcIWwEventMessageTypeSerializer;
import iip.serializers.OpcIWwStateTypeImplSerializer;
import iip.serializers.OpcIWwStateTypeMachineFlagsImplSerializer;
import iip.serializers.OpcIWwStateTypeMachineFlagsSerializer;
import iip.serializers.OpcIWwStateTypeMachineImplSerializer;
import iip.serializers.OpcIWwStateTypeMachineOverviewImplSerializer;
import iip.serializers.OpcIWwStateTypeMachineOverviewSerializer;
import iip.serializers.OpcIWwStateTypeMachineSerializer;
import iip.serializers.OpcIWwStateTypeMachineValuesImplSerializer;
import iip.serializers.OpcIWwStateTypeMachineValuesSerializer;
import iip.serializers.OpcIWwStateTypeSerializer;
import iip.serializers.OpcIWwStateTypeSubUnitsImplSerializer;
import iip.serializers.OpcIWwStateTypeSubUnitsSerializer;
import iip.serializers.OpcIWwStateTypeSubUnitsSubUnitFlagsImplSerializer;
import iip.serializers.OpcIWwStateTypeSubUnitsSubUnitFlagsSerializer;
import iip.serializers.OpcIWwStateTypeSubUnitsSubUnitImplSerializer;
import iip.serializers.OpcIWwStateTypeSubUnitsSubUnitOverviewImplSerializer;
import iip.serializers.OpcIWwStateTypeSubUnitsSubUnitOverviewSerializer;
import iip.serializers.OpcIWwStateTypeSubUnitsSubUnitSerializer;
import iip.serializers.OpcIWwStateTypeSubUnitsSubUnitValuesImplSerializer;
import iip.serializers.OpcIWwStateTypeSubUnitsSubUnitValuesSerializer;
import iip.serializers.OpcIWwSubUnitsTypeImplSerializer;
import iip.serializers.OpcIWwSubUnitsTypeSerializer;
import iip.serializers.OpcIWwSubUnitsTypeSubUnitFlagsImplSerializer;
import iip.serializers.OpcIWwSubUnitsTypeSubUnitFlagsSerializer;
import iip.serializers.OpcIWwSubUnitsTypeSubUnitImplSerializer;
import iip.serializers.OpcIWwSubUnitsTypeSubUnitOverviewImplSerializer;
import iip.serializers.OpcIWwSubUnitsTypeSubUnitOverviewSerializer;
import iip.serializers.OpcIWwSubUnitsTypeSubUnitSerializer;
import iip.serializers.OpcIWwSubUnitsTypeSubUnitValuesImplSerializer;
import iip.serializers.OpcIWwSubUnitsTypeSubUnitValuesSerializer;
import iip.serializers.OpcIWwUnitFlagsTypeAirPresentImplSerializer;
import iip.serializers.OpcIWwUnitFlagsTypeAirPresentSerializer;
import iip.serializers.OpcIWwUnitFlagsTypeAlarmImplSerializer;
import iip.serializers.OpcIWwUnitFlagsTypeAlarmSerializer;
import iip.serializers.OpcIWwUnitFlagsTypeCalibratedImplSerializer;
import iip.serializers.OpcIWwUnitFlagsTypeCalibratedSerializer;
import iip.serializers.OpcIWwUnitFlagsTypeDustChipSuctionImplSerializer;
import iip.serializers.OpcIWwUnitFlagsTypeDustChipSuctionSerializer;
import iip.serializers.OpcIWwUnitFlagsTypeEmergencyImplSerializer;
import iip.serializers.OpcIWwUnitFlagsTypeEmergencySerializer;
import iip.serializers.OpcIWwUnitFlagsTypeEnergySavingImplSerializer;
import iip.serializers.OpcIWwUnitFlagsTypeEnergySavingSerializer;
import iip.serializers.OpcIWwUnitFlagsTypeErrorImplSerializer;
import iip.serializers.OpcIWwUnitFlagsTypeErrorSerializer;
import iip.serializers.OpcIWwUnitFlagsTypeExternalEmergencyImplSerializer;
import iip.serializers.OpcIWwUnitFlagsTypeExternalEmergencySerializer;
import iip.serializers.OpcIWwUnitFlagsTypeFeedRunsImplSerializer;
import iip.serializers.OpcIWwUnitFlagsTypeFeedRunsSerializer;
import iip.serializers.OpcIWwUnitFlagsTypeHoldImplSerializer;
import iip.serializers.OpcIWwUnitFlagsTypeHoldSerializer;
import iip.serializers.OpcIWwUnitFlagsTypeImplSerializer;
import iip.serializers.OpcIWwUnitFlagsTypeLoadingEnabledImplSerializer;
import iip.serializers.OpcIWwUnitFlagsTypeLoadingEnabledSerializer;
import iip.serializers.OpcIWwUnitFlagsTypeMachineInitializedImplSerializer;
import iip.serializers.OpcIWwUnitFlagsTypeMachineInitializedSerializer;
import iip.serializers.OpcIWwUnitFlagsTypeMachineOnImplSerializer;
import iip.serializers.OpcIWwUnitFlagsTypeMachineOnSerializer;
import iip.serializers.OpcIWwUnitFlagsTypeMaintenanceRequiredImplSerializer;
import iip.serializers.OpcIWwUnitFlagsTypeMaintenanceRequiredSerializer;
import iip.serializers.OpcIWwUnitFlagsTypeManualActivityRequiredImplSerializer;
import iip.serializers.OpcIWwUnitFlagsTypeManualActivityRequiredSerializer;
import iip.serializers.OpcIWwUnitFlagsTypeMovingImplSerializer;
import iip.serializers.OpcIWwUnitFlagsTypeMovingSerializer;
import iip.serializers.OpcIWwUnitFlagsTypePowerPresentImplSerializer;
import iip.serializers.OpcIWwUnitFlagsTypePowerPresentSerializer;
import iip.serializers.OpcIWwUnitFlagsTypeRecipeInHoldImplSerializer;
import iip.serializers.OpcIWwUnitFlagsTypeRecipeInHoldSerializer;
import iip.serializers.OpcIWwUnitFlagsTypeRecipeInRunImplSerializer;
import iip.serializers.OpcIWwUnitFlagsTypeRecipeInRunSerializer;
import iip.serializers.OpcIWwUnitFlagsTypeRecipeInSetupImplSerializer;
import iip.serializers.OpcIWwUnitFlagsTypeRecipeInSetupSerializer;
import iip.serializers.OpcIWwUnitFlagsTypeRemoteImplSerializer;
import iip.serializers.OpcIWwUnitFlagsTypeRemoteSerializer;
import iip.serializers.OpcIWwUnitFlagsTypeSafetyImplSerializer;
import iip.serializers.OpcIWwUnitFlagsTypeSafetySerializer;
import iip.serializers.OpcIWwUnitFlagsTypeSerializer;
import iip.serializers.OpcIWwUnitFlagsTypeWaitLoadImplSerializer;
import iip.serializers.OpcIWwUnitFlagsTypeWaitLoadSerializer;
import iip.serializers.OpcIWwUnitFlagsTypeWaitUnloadImplSerializer;
import iip.serializers.OpcIWwUnitFlagsTypeWaitUnloadSerializer;
import iip.serializers.OpcIWwUnitFlagsTypeWarningImplSerializer;
import iip.serializers.OpcIWwUnitFlagsTypeWarningSerializer;
import iip.serializers.OpcIWwUnitFlagsTypeWorkpiecePresentImplSerializer;
import iip.serializers.OpcIWwUnitFlagsTypeWorkpiecePresentSerializer;
import iip.serializers.OpcIWwUnitOverviewTypeCurrentModeImplSerializer;
import iip.serializers.OpcIWwUnitOverviewTypeCurrentModeSerializer;
import iip.serializers.OpcIWwUnitOverviewTypeCurrentStateImplSerializer;
import iip.serializers.OpcIWwUnitOverviewTypeCurrentStateSerializer;
import iip.serializers.OpcIWwUnitOverviewTypeImplSerializer;
import iip.serializers.OpcIWwUnitOverviewTypeSerializer;
import iip.serializers.OpcIWwUnitValuesTypeAbsoluteErrorTimeImplSerializer;
import iip.serializers.OpcIWwUnitValuesTypeAbsoluteErrorTimeSerializer;
import iip.serializers.OpcIWwUnitValuesTypeAbsoluteLengthImplSerializer;
import iip.serializers.OpcIWwUnitValuesTypeAbsoluteLengthSerializer;
import iip.serializers.OpcIWwUnitValuesTypeAbsoluteMachineOffTimeImplSerializer;
import iip.serializers.OpcIWwUnitValuesTypeAbsoluteMachineOffTimeSerializer;
import iip.serializers.OpcIWwUnitValuesTypeAbsoluteMachineOnTimeImplSerializer;
import iip.serializers.OpcIWwUnitValuesTypeAbsoluteMachineOnTimeSerializer;
import iip.serializers.OpcIWwUnitValuesTypeAbsolutePiecesInImplSerializer;
import iip.serializers.OpcIWwUnitValuesTypeAbsolutePiecesInSerializer;
import iip.serializers.OpcIWwUnitValuesTypeAbsolutePiecesOutImplSerializer;
import iip.serializers.OpcIWwUnitValuesTypeAbsolutePiecesOutSerializer;
import iip.serializers.OpcIWwUnitValuesTypeAbsolutePowerPresentTimeImplSerializer;
import iip.serializers.OpcIWwUnitValuesTypeAbsolutePowerPresentTimeSerializer;
import iip.serializers.OpcIWwUnitValuesTypeAbsoluteProductionTimeImplSerializer;
import iip.serializers.OpcIWwUnitValuesTypeAbsoluteProductionTimeSerializer;
import iip.serializers.OpcIWwUnitValuesTypeAbsoluteProductionWaitWorkpieceTimeImplSerializer;
import iip.serializers.OpcIWwUnitValuesTypeAbsoluteProductionWaitWorkpieceTimeSerializer;
import iip.serializers.OpcIWwUnitValuesTypeAbsoluteProductionWithoutWorkpieceTimeImplSerializer;
import iip.serializers.OpcIWwUnitValuesTypeAbsoluteProductionWithoutWorkpieceTimeSerializer;
import iip.serializers.OpcIWwUnitValuesTypeAbsoluteReadyTimeImplSerializer;
import iip.serializers.OpcIWwUnitValuesTypeAbsoluteReadyTimeSerializer;
import iip.serializers.OpcIWwUnitValuesTypeAbsoluteRunsAbortedImplSerializer;
import iip.serializers.OpcIWwUnitValuesTypeAbsoluteRunsAbortedSerializer;
import iip.serializers.OpcIWwUnitValuesTypeAbsoluteRunsGoodImplSerializer;
import iip.serializers.OpcIWwUnitValuesTypeAbsoluteRunsGoodSerializer;
import iip.serializers.OpcIWwUnitValuesTypeAbsoluteRunsTotalImplSerializer;
import iip.serializers.OpcIWwUnitValuesTypeAbsoluteRunsTotalSerializer;
import iip.serializers.OpcIWwUnitValuesTypeAbsoluteStandbyTimeImplSerializer;
import iip.serializers.OpcIWwUnitValuesTypeAbsoluteStandbyTimeSerializer;
import iip.serializers.OpcIWwUnitValuesTypeAbsoluteWorkingTimeImplSerializer;
import iip.serializers.OpcIWwUnitValuesTypeAbsoluteWorkingTimeSerializer;
import iip.serializers.OpcIWwUnitValuesTypeActualCycleImplSerializer;
import iip.serializers.OpcIWwUnitValuesTypeActualCycleSerializer;
import iip.serializers.OpcIWwUnitValuesTypeAxisOverrideImplSerializer;
import iip.serializers.OpcIWwUnitValuesTypeAxisOverrideSerializer;
import iip.serializers.OpcIWwUnitValuesTypeFeedSpeedImplSerializer;
import iip.serializers.OpcIWwUnitValuesTypeFeedSpeedSerializer;
import iip.serializers.OpcIWwUnitValuesTypeImplSerializer;
import iip.serializers.OpcIWwUnitValuesTypeRelativeErrorTimeImplSerializer;
import iip.serializers.OpcIWwUnitValuesTypeRelativeErrorTimeSerializer;
import iip.serializers.OpcIWwUnitValuesTypeRelativeLengthImplSerializer;
import iip.serializers.OpcIWwUnitValuesTypeRelativeLengthSerializer;
import iip.serializers.OpcIWwUnitValuesTypeRelativeMachineOnTimeImplSerializer;
import iip.serializers.OpcIWwUnitValuesTypeRelativeMachineOnTimeSerializer;
import iip.serializers.OpcIWwUnitValuesTypeRelativePiecesInImplSerializer;
import iip.serializers.OpcIWwUnitValuesTypeRelativePiecesInSerializer;
import iip.serializers.OpcIWwUnitValuesTypeRelativePiecesOutImplSerializer;
import iip.serializers.OpcIWwUnitValuesTypeRelativePiecesOutSerializer;
import iip.serializers.OpcIWwUnitValuesTypeRelativePowerPresentTimeImplSerializer;
import iip.serializers.OpcIWwUnitValuesTypeRelativePowerPresentTimeSerializer;
import iip.serializers.OpcIWwUnitValuesTypeRelativeProductionTimeImplSerializer;
import iip.serializers.OpcIWwUnitValuesTypeRelativeProductionTimeSerializer;
import iip.serializers.OpcIWwUnitValuesTypeRelativeProductionWaitWorkpieceTimeImplSerializer;
import iip.serializers.OpcIWwUnitValuesTypeRelativeProductionWaitWorkpieceTimeSerializer;
import iip.serializers.OpcIWwUnitValuesTypeRelativeProductionWithoutWorkpieceTimeImplSerializer;
import iip.serializers.OpcIWwUnitValuesTypeRelativeProductionWithoutWorkpieceTimeSerializer;
import iip.serializers.OpcIWwUnitValuesTypeRelativeReadyTimeImplSerializer;
import iip.serializers.OpcIWwUnitValuesTypeRelativeReadyTimeSerializer;
import iip.serializers.OpcIWwUnitValuesTypeRelativeRunsAbortedImplSerializer;
import iip.serializers.OpcIWwUnitValuesTypeRelativeRunsAbortedSerializer;
import iip.serializers.OpcIWwUnitValuesTypeRelativeRunsGoodImplSerializer;
import iip.serializers.OpcIWwUnitValuesTypeRelativeRunsGoodSerializer;
import iip.serializers.OpcIWwUnitValuesTypeRelativeRunsTotalImplSerializer;
import iip.serializers.OpcIWwUnitValuesTypeRelativeRunsTotalSerializer;
import iip.serializers.OpcIWwUnitValuesTypeRelativeStandbyTimeImplSerializer;
import iip.serializers.OpcIWwUnitValuesTypeRelativeStandbyTimeSerializer;
import iip.serializers.OpcIWwUnitValuesTypeRelativeWorkingTimeImplSerializer;
import iip.serializers.OpcIWwUnitValuesTypeRelativeWorkingTimeSerializer;
import iip.serializers.OpcIWwUnitValuesTypeSerializer;
import iip.serializers.OpcIWwUnitValuesTypeSpindleOverrideImplSerializer;
import iip.serializers.OpcIWwUnitValuesTypeSpindleOverrideSerializer;
import iip.serializers.OpcInImplSerializer;
import iip.serializers.OpcInSerializer;
import iip.serializers.OpcLocalizedTextTypeImplSerializer;
import iip.serializers.OpcLocalizedTextTypeSerializer;
import iip.serializers.OpcMachineIdentificationTypeImplSerializer;
import iip.serializers.OpcMachineIdentificationTypeSerializer;
import iip.serializers.OpcNumberTypeImplSerializer;
import iip.serializers.OpcNumberTypeSerializer;
import iip.serializers.OpcOutImplSerializer;
import iip.serializers.OpcOutSerializer;
import iip.serializers.OpcPropertyTypeTypeImplSerializer;
import iip.serializers.OpcPropertyTypeTypeSerializer;
import iip.serializers.OpcUIElementTypeTypeImplSerializer;
import iip.serializers.OpcUIElementTypeTypeSerializer;
import iip.serializers.OpcWwBaseEventTypeArgumentsImplSerializer;
import iip.serializers.OpcWwBaseEventTypeArgumentsSerializer;
import iip.serializers.OpcWwBaseEventTypeEventCategoryImplSerializer;
import iip.serializers.OpcWwBaseEventTypeEventCategorySerializer;
import iip.serializers.OpcWwBaseEventTypeGroupImplSerializer;
import iip.serializers.OpcWwBaseEventTypeGroupSerializer;
import iip.serializers.OpcWwBaseEventTypeImplSerializer;
import iip.serializers.OpcWwBaseEventTypeLocalizedMessagesImplSerializer;
import iip.serializers.OpcWwBaseEventTypeLocalizedMessagesSerializer;
import iip.serializers.OpcWwBaseEventTypeMessageIdImplSerializer;
import iip.serializers.OpcWwBaseEventTypeMessageIdSerializer;
import iip.serializers.OpcWwBaseEventTypeMessageNameImplSerializer;
import iip.serializers.OpcWwBaseEventTypeMessageNameSerializer;
import iip.serializers.OpcWwBaseEventTypePathPartsImplSerializer;
import iip.serializers.OpcWwBaseEventTypePathPartsSerializer;
import iip.serializers.OpcWwBaseEventTypeSerializer;
import iip.serializers.OpcWwEventsDispatcherTypeImplSerializer;
import iip.serializers.OpcWwEventsDispatcherTypeSerializer;
import iip.serializers.OpcWwMachineTypeEventsImplSerializer;
import iip.serializers.OpcWwMachineTypeEventsSerializer;
import iip.serializers.OpcWwMachineTypeIdentificationImplSerializer;
import iip.serializers.OpcWwMachineTypeIdentificationSerializer;
import iip.serializers.OpcWwMachineTypeImplSerializer;
import iip.serializers.OpcWwMachineTypeManufacturerSpecificImplSerializer;
import iip.serializers.OpcWwMachineTypeManufacturerSpecificSerializer;
import iip.serializers.OpcWwMachineTypeSerializer;
import iip.serializers.OpcWwMachineTypeStateImplSerializer;
import iip.serializers.OpcWwMachineTypeStateMachineFlagsImplSerializer;
import iip.serializers.OpcWwMachineTypeStateMachineFlagsSerializer;
import iip.serializers.OpcWwMachineTypeStateMachineImplSerializer;
import iip.serializers.OpcWwMachineTypeStateMachineOverviewImplSerializer;
import iip.serializers.OpcWwMachineTypeStateMachineOverviewSerializer;
import iip.serializers.OpcWwMachineTypeStateMachineSerializer;
import iip.serializers.OpcWwMachineTypeStateMachineValuesImplSerializer;
import iip.serializers.OpcWwMachineTypeStateMachineValuesSerializer;
import iip.serializers.OpcWwMachineTypeStateSerializer;
import iip.serializers.OpcWwMachineTypeStateSubUnitsImplSerializer;
import iip.serializers.OpcWwMachineTypeStateSubUnitsSerializer;
import iip.serializers.OpcWwMachineTypeStateSubUnitsSubUnitFlagsImplSerializer;
import iip.serializers.OpcWwMachineTypeStateSubUnitsSubUnitFlagsSerializer;
import iip.serializers.OpcWwMachineTypeStateSubUnitsSubUnitImplSerializer;
import iip.serializers.OpcWwMachineTypeStateSubUnitsSubUnitOverviewImplSerializer;
import iip.serializers.OpcWwMachineTypeStateSubUnitsSubUnitOverviewSerializer;
import iip.serializers.OpcWwMachineTypeStateSubUnitsSubUnitSerializer;
import iip.serializers.OpcWwMachineTypeStateSubUnitsSubUnitValuesImplSerializer;
import iip.serializers.OpcWwMachineTypeStateSubUnitsSubUnitValuesSerializer;
import iip.serializers.OpcWwMessageArgumentDataTypeTypeImplSerializer;
import iip.serializers.OpcWwMessageArgumentDataTypeTypeSerializer;
import iip.serializers.OpcWwMessageArgumentValueDataTypeTypeImplSerializer;
import iip.serializers.OpcWwMessageArgumentValueDataTypeTypeSerializer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.function.Predicate;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.Test;
import org.junit.internal.TextListener;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.slf4j.LoggerFactory;
import org.springframework.boot.WebApplicationType;
import org.springframework.boot.autoconfigure.ImportAutoConfiguration;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.cloud.stream.binder.test.InputDestination;
import org.springframework.cloud.stream.binder.test.OutputDestination;
import org.springframework.cloud.stream.binder.test.TestChannelBinderConfiguration;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.test.context.TestPropertySource;
import org.springframework.test.context.junit4.SpringRunner;

/**
 * A simple IIP service test class implementation.
 */
@SpringBootTest(classes = Starter.class)
@ImportAutoConfiguration({TestChannelBinderConfiguration.class})
@TestPropertySource(properties = {"spring.cloud.function.definition=createOpcOut_myOpcConn", "spring.cloud.stream.source=",
  "iip.service.myOpcConn=false", "iip.service.OpcReceiver=true"}) 
@RunWith(SpringRunner.class)
public class OPCReceiverTest extends SpringAsyncServiceBase {
    
    /**
     * Stores how often particular data object were received.
     */
    private Map<Class<?>, Integer> received = new HashMap<Class<?>, Integer>();
    // Holds the command-line arguments handed to main. Only main assigns it, so it stays an empty
    // array whenever the class is run by a regular JUnit runner rather than through main.
    private static String[] cmdArgs = {};

    /**
     * Builds the test and registers the serializers.
     */
    public OPCReceiverTest() {
      // register serializers/deserializers for test
      SerializerRegistry.registerSerializer(AvaMqttOutputImplSerializer.class);
      // JUnit builds a new test instance before it calls the test method, so every serializer
      // registered in this constructor is in place before testService sends any data through
      // Transport. The registrations go through static SerializerRegistry calls, so their effect
      // is not tied to this test instance. This first group covers the MQTT input and output
      // types, each with an Impl and a plain serializer.
      SerializerRegistry.registerSerializer(AvaMqttOutputSerializer.class);
      SerializerRegistry.registerSerializer(MipMqttInputImplSerializer.class);
      SerializerRegistry.registerSerializer(MipMqttInputSerializer.class);
      SerializerRegistry.registerSerializer(MipMqttOutputImplSerializer.class);
      SerializerRegistry.registerSerializer(MipMqttOutputSerializer.class);
      // Serializers for the basic OPC building blocks: analog and data-variable values, base
      // objects, folders and GUIDs. Each is registered as an Impl and plain pair, side by side.
      SerializerRegistry.registerSerializer(OpcBaseAnalogTypeTypeImplSerializer.class);
      SerializerRegistry.registerSerializer(OpcBaseAnalogTypeTypeSerializer.class);
      SerializerRegistry.registerSerializer(OpcBaseDataVariableTypeTypeImplSerializer.class);
      SerializerRegistry.registerSerializer(OpcBaseDataVariableTypeTypeSerializer.class);
      SerializerRegistry.registerSerializer(OpcBaseObjectTypeImplSerializer.class);
      SerializerRegistry.registerSerializer(OpcBaseObjectTypeSerializer.class);
      SerializerRegistry.registerSerializer(OpcFolderTypeImplSerializer.class);
      SerializerRegistry.registerSerializer(OpcFolderTypeSerializer.class);
      SerializerRegistry.registerSerializer(OpcGuidTypeImplSerializer.class);
      SerializerRegistry.registerSerializer(OpcGuidTypeSerializer.class);
      // The OpcIn pair and the flags and values parts of the IWw base state type. Like every
      // registration here, they must happen before data of these classes is serialized.
      SerializerRegistry.registerSerializer(OpcInImplSerializer.class);
      SerializerRegistry.registerSerializer(OpcInSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwBaseStateTypeFlagsImplSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwBaseStateTypeFlagsSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwBaseStateTypeValuesImplSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwBaseStateTypeValuesSerializer.class);

      // OpcOutImpl is the class that the handler in testService passes to Transport.send, so the
      // OpcOut pair in this group is the one the replayed test data depends on directly. The OpcIn
      // pair sits next to it.
      SerializerRegistry.registerSerializer(OpcInImplSerializer.class);
      SerializerRegistry.registerSerializer(OpcInSerializer.class);
      SerializerRegistry.registerSerializer(OpcOutImplSerializer.class);
      SerializerRegistry.registerSerializer(OpcOutSerializer.class);    
      // Localized text serializers, which the event message and base event types below carry for
      // their messages.
      SerializerRegistry.registerSerializer(OpcLocalizedTextTypeImplSerializer.class);
      SerializerRegistry.registerSerializer(OpcLocalizedTextTypeSerializer.class);     
      SerializerRegistry.registerSerializer(OpcLocalizedTextTypeImplSerializer.class);    
      SerializerRegistry.registerSerializer(OpcLocalizedTextTypeSerializer.class);

      // Message argument types, the events dispatcher and the base event type with its sub-parts:
      // arguments, event category, group, localized messages, message id, message name and path
      // parts. Each part is registered as an Impl and plain pair.
      SerializerRegistry.registerSerializer(OpcWwMessageArgumentValueDataTypeTypeImplSerializer.class);
      SerializerRegistry.registerSerializer(OpcWwMessageArgumentValueDataTypeTypeSerializer.class);
      SerializerRegistry.registerSerializer(OpcWwMessageArgumentDataTypeTypeImplSerializer.class);
      SerializerRegistry.registerSerializer(OpcWwMessageArgumentDataTypeTypeSerializer.class);
      SerializerRegistry.registerSerializer(OpcWwEventsDispatcherTypeImplSerializer.class);
      SerializerRegistry.registerSerializer(OpcWwEventsDispatcherTypeSerializer.class);
      SerializerRegistry.registerSerializer(OpcWwBaseEventTypeImplSerializer.class);
      SerializerRegistry.registerSerializer(OpcWwBaseEventTypeSerializer.class);    
      SerializerRegistry.registerSerializer(OpcWwBaseEventTypeArgumentsImplSerializer.class);
      SerializerRegistry.registerSerializer(OpcWwBaseEventTypeArgumentsSerializer.class);
      SerializerRegistry.registerSerializer(OpcWwBaseEventTypeEventCategoryImplSerializer.class);
      SerializerRegistry.registerSerializer(OpcWwBaseEventTypeEventCategorySerializer.class);
      SerializerRegistry.registerSerializer(OpcWwBaseEventTypeGroupImplSerializer.class);
      SerializerRegistry.registerSerializer(OpcWwBaseEventTypeGroupSerializer.class);
      SerializerRegistry.registerSerializer(OpcWwBaseEventTypeLocalizedMessagesImplSerializer.class);
      SerializerRegistry.registerSerializer(OpcWwBaseEventTypeLocalizedMessagesSerializer.class);
      SerializerRegistry.registerSerializer(OpcWwBaseEventTypeMessageIdImplSerializer.class);
      SerializerRegistry.registerSerializer(OpcWwBaseEventTypeMessageIdSerializer.class);
      SerializerRegistry.registerSerializer(OpcWwBaseEventTypeMessageNameImplSerializer.class);
      SerializerRegistry.registerSerializer(OpcWwBaseEventTypeMessageNameSerializer.class);
      SerializerRegistry.registerSerializer(OpcWwBaseEventTypePathPartsImplSerializer.class);
      SerializerRegistry.registerSerializer(OpcWwBaseEventTypePathPartsSerializer.class);
      // Machine type identification and the nested machine state tree: the state itself, its
      // machine flags, overview and values, and its sub-units with their own flags, overview and
      // values.
      SerializerRegistry.registerSerializer(OpcWwMachineTypeIdentificationImplSerializer.class);
      SerializerRegistry.registerSerializer(OpcWwMachineTypeIdentificationSerializer.class);
      SerializerRegistry.registerSerializer(OpcWwMachineTypeImplSerializer.class);
      SerializerRegistry.registerSerializer(OpcWwMachineTypeSerializer.class);
      SerializerRegistry.registerSerializer(OpcWwMachineTypeStateImplSerializer.class);
      SerializerRegistry.registerSerializer(OpcWwMachineTypeStateMachineFlagsImplSerializer.class);
      SerializerRegistry.registerSerializer(OpcWwMachineTypeStateMachineFlagsSerializer.class);
      SerializerRegistry.registerSerializer(OpcWwMachineTypeStateMachineImplSerializer.class);
      SerializerRegistry.registerSerializer(OpcWwMachineTypeStateMachineOverviewImplSerializer.class);
      SerializerRegistry.registerSerializer(OpcWwMachineTypeStateMachineOverviewSerializer.class);
      SerializerRegistry.registerSerializer(OpcWwMachineTypeStateMachineSerializer.class);
      SerializerRegistry.registerSerializer(OpcWwMachineTypeStateMachineValuesImplSerializer.class);
      SerializerRegistry.registerSerializer(OpcWwMachineTypeStateMachineValuesSerializer.class);
      SerializerRegistry.registerSerializer(OpcWwMachineTypeStateSerializer.class);
      SerializerRegistry.registerSerializer(OpcWwMachineTypeStateSubUnitsImplSerializer.class);
      SerializerRegistry.registerSerializer(OpcWwMachineTypeStateSubUnitsSerializer.class);
      SerializerRegistry.registerSerializer(OpcWwMachineTypeStateSubUnitsSubUnitFlagsImplSerializer.class);
      SerializerRegistry.registerSerializer(OpcWwMachineTypeStateSubUnitsSubUnitFlagsSerializer.class);
      SerializerRegistry.registerSerializer(OpcWwMachineTypeStateSubUnitsSubUnitImplSerializer.class);
      SerializerRegistry.registerSerializer(OpcWwMachineTypeStateSubUnitsSubUnitOverviewImplSerializer.class);
      SerializerRegistry.registerSerializer(OpcWwMachineTypeStateSubUnitsSubUnitOverviewSerializer.class);
      SerializerRegistry.registerSerializer(OpcWwMachineTypeStateSubUnitsSubUnitSerializer.class);
      SerializerRegistry.registerSerializer(OpcWwMachineTypeStateSubUnitsSubUnitValuesImplSerializer.class);
      SerializerRegistry.registerSerializer(OpcWwMachineTypeStateSubUnitsSubUnitValuesSerializer.class);
      // Manufacturer-specific and events sections of the machine type, completing the set of
      // machine type parts registered in this constructor.
      SerializerRegistry.registerSerializer(OpcWwMachineTypeManufacturerSpecificImplSerializer.class);
      SerializerRegistry.registerSerializer(OpcWwMachineTypeManufacturerSpecificSerializer.class);
      SerializerRegistry.registerSerializer(OpcWwMachineTypeEventsImplSerializer.class);
      SerializerRegistry.registerSerializer(OpcWwMachineTypeEventsSerializer.class);
      // Generic OPC property, UI element, number, folder, GUID and machine identification types,
      // registered with their Impl and plain variants.
      SerializerRegistry.registerSerializer(OpcPropertyTypeTypeImplSerializer.class);
      SerializerRegistry.registerSerializer(OpcPropertyTypeTypeSerializer.class);
      SerializerRegistry.registerSerializer(OpcUIElementTypeTypeImplSerializer.class);
      SerializerRegistry.registerSerializer(OpcUIElementTypeTypeSerializer.class);
      SerializerRegistry.registerSerializer(OpcNumberTypeImplSerializer.class);
      SerializerRegistry.registerSerializer(OpcNumberTypeSerializer.class);
      SerializerRegistry.registerSerializer(OpcFolderTypeImplSerializer.class);
      SerializerRegistry.registerSerializer(OpcFolderTypeSerializer.class);
      SerializerRegistry.registerSerializer(OpcGuidTypeImplSerializer.class);
      SerializerRegistry.registerSerializer(OpcGuidTypeSerializer.class);
      SerializerRegistry.registerSerializer(OpcMachineIdentificationTypeImplSerializer.class);
      SerializerRegistry.registerSerializer(OpcMachineIdentificationTypeSerializer.class);     

      // The IWw state type with its machine part (flags, values, overview) and its sub-units part
      // (sub-unit, flags, overview, values). The base state overview pair sits in the middle of
      // this group.
      SerializerRegistry.registerSerializer(OpcIWwStateTypeImplSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwStateTypeSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwStateTypeMachineFlagsImplSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwStateTypeMachineFlagsSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwStateTypeMachineImplSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwStateTypeMachineSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwStateTypeMachineValuesImplSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwStateTypeMachineValuesSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwStateTypeSubUnitsImplSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwStateTypeSubUnitsSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwStateTypeSubUnitsSubUnitFlagsImplSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwStateTypeSubUnitsSubUnitFlagsSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwStateTypeSubUnitsSubUnitImplSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwStateTypeSubUnitsSubUnitSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwBaseStateTypeOverviewImplSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwBaseStateTypeOverviewSerializer.class);     
      SerializerRegistry.registerSerializer(OpcIWwStateTypeMachineOverviewImplSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwStateTypeMachineOverviewSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwStateTypeSubUnitsSubUnitValuesImplSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwStateTypeSubUnitsSubUnitValuesSerializer.class);    
      SerializerRegistry.registerSerializer(OpcIWwStateTypeSubUnitsSubUnitOverviewImplSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwStateTypeSubUnitsSubUnitOverviewSerializer.class);

      // The IWw base state type itself, whose flags, values and overview parts are registered
      // elsewhere in this constructor.
      SerializerRegistry.registerSerializer(OpcIWwBaseStateTypeImplSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwBaseStateTypeSerializer.class);

      // The IWw event message type and its group part.
      SerializerRegistry.registerSerializer(OpcIWwEventMessageTypeImplSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwEventMessageTypeSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwEventMessageTypeGroupImplSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwEventMessageTypeGroupSerializer.class);

      // The IWw unit overview type with its current mode and current state parts.
      SerializerRegistry.registerSerializer(OpcIWwUnitOverviewTypeImplSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwUnitOverviewTypeSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwUnitOverviewTypeCurrentModeImplSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwUnitOverviewTypeCurrentModeSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwUnitOverviewTypeCurrentStateImplSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwUnitOverviewTypeCurrentStateSerializer.class);

      // The IWw event message type together with its localized messages part.
      SerializerRegistry.registerSerializer(OpcIWwEventMessageTypeImplSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwEventMessageTypeSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwEventMessageTypeLocalizedMessagesImplSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwEventMessageTypeLocalizedMessagesSerializer.class);

      // The sub-unit, overview, values and flags parts of the IWw state type's sub-units.
      SerializerRegistry.registerSerializer(OpcIWwStateTypeSubUnitsSubUnitImplSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwStateTypeSubUnitsSubUnitSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwStateTypeSubUnitsSubUnitOverviewImplSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwStateTypeSubUnitsSubUnitOverviewSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwStateTypeSubUnitsSubUnitValuesImplSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwStateTypeSubUnitsSubUnitValuesSerializer.class);    
      SerializerRegistry.registerSerializer(OpcIWwStateTypeSubUnitsSubUnitFlagsImplSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwStateTypeSubUnitsSubUnitFlagsSerializer.class);

      // The IWw event message type and all of its parts: arguments, event category, group,
      // localized messages, message id, message name and path parts.
      SerializerRegistry.registerSerializer(OpcIWwEventMessageTypeImplSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwEventMessageTypeSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwEventMessageTypeArgumentsImplSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwEventMessageTypeArgumentsSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwEventMessageTypeEventCategoryImplSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwEventMessageTypeEventCategorySerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwEventMessageTypeGroupImplSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwEventMessageTypeGroupSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwEventMessageTypeLocalizedMessagesImplSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwEventMessageTypeLocalizedMessagesSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwEventMessageTypeMessageIdImplSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwEventMessageTypeMessageIdSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwEventMessageTypeMessageNameImplSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwEventMessageTypeMessageNameSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwEventMessageTypePathPartsImplSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwEventMessageTypePathPartsSerializer.class);

      // The IWw sub-units type and its sub-unit, flags, overview and values parts, followed by the
      // base state flags, values and overview pairs.
      SerializerRegistry.registerSerializer(OpcIWwSubUnitsTypeImplSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwSubUnitsTypeSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwSubUnitsTypeSubUnitImplSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwSubUnitsTypeSubUnitSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwSubUnitsTypeSubUnitFlagsImplSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwSubUnitsTypeSubUnitFlagsSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwSubUnitsTypeSubUnitOverviewImplSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwSubUnitsTypeSubUnitOverviewSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwSubUnitsTypeSubUnitValuesImplSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwSubUnitsTypeSubUnitValuesSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwBaseStateTypeFlagsImplSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwBaseStateTypeFlagsSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwBaseStateTypeValuesImplSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwBaseStateTypeValuesSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwBaseStateTypeOverviewImplSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwBaseStateTypeOverviewSerializer.class);

      // Relative error time and the IWw unit values container type whose fields the following
      // groups cover.
      SerializerRegistry.registerSerializer(OpcIWwUnitValuesTypeRelativeErrorTimeImplSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwUnitValuesTypeRelativeErrorTimeSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwUnitValuesTypeImplSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwUnitValuesTypeSerializer.class);

      // Absolute unit values for machine off time, machine on time, error time and length.
      SerializerRegistry.registerSerializer(OpcIWwUnitValuesTypeAbsoluteMachineOffTimeImplSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwUnitValuesTypeAbsoluteMachineOffTimeSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwUnitValuesTypeAbsoluteMachineOnTimeImplSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwUnitValuesTypeAbsoluteMachineOnTimeSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwUnitValuesTypeAbsoluteErrorTimeImplSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwUnitValuesTypeAbsoluteErrorTimeSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwUnitValuesTypeAbsoluteLengthImplSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwUnitValuesTypeAbsoluteLengthSerializer.class);
         
      // Further absolute unit values: pieces out, power-present, production, waiting and
      // without-workpiece times, ready time, run counts (aborted, good, total), standby time and
      // working time.
      SerializerRegistry.registerSerializer(OpcIWwUnitValuesTypeAbsolutePiecesOutImplSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwUnitValuesTypeAbsolutePiecesOutSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwUnitValuesTypeAbsolutePowerPresentTimeImplSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwUnitValuesTypeAbsolutePowerPresentTimeSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwUnitValuesTypeAbsoluteProductionTimeImplSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwUnitValuesTypeAbsoluteProductionTimeSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwUnitValuesTypeAbsoluteProductionWaitWorkpieceTimeImplSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwUnitValuesTypeAbsoluteProductionWaitWorkpieceTimeSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwUnitValuesTypeAbsoluteProductionWithoutWorkpieceTimeImplSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwUnitValuesTypeAbsoluteProductionWithoutWorkpieceTimeSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwUnitValuesTypeAbsoluteReadyTimeImplSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwUnitValuesTypeAbsoluteReadyTimeSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwUnitValuesTypeAbsoluteRunsAbortedImplSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwUnitValuesTypeAbsoluteRunsAbortedSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwUnitValuesTypeAbsoluteRunsGoodImplSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwUnitValuesTypeAbsoluteRunsGoodSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwUnitValuesTypeAbsoluteRunsTotalImplSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwUnitValuesTypeAbsoluteRunsTotalSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwUnitValuesTypeAbsoluteStandbyTimeImplSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwUnitValuesTypeAbsoluteStandbyTimeSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwUnitValuesTypeAbsoluteWorkingTimeImplSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwUnitValuesTypeAbsoluteWorkingTimeSerializer.class);
      // Single-value unit fields for actual cycle, axis override, feed speed and spindle override,
      // followed by relative length and relative machine on time.
      SerializerRegistry.registerSerializer(OpcIWwUnitValuesTypeActualCycleImplSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwUnitValuesTypeActualCycleSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwUnitValuesTypeAxisOverrideImplSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwUnitValuesTypeAxisOverrideSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwUnitValuesTypeFeedSpeedImplSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwUnitValuesTypeFeedSpeedSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwUnitValuesTypeSpindleOverrideImplSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwUnitValuesTypeSpindleOverrideSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwUnitValuesTypeRelativeLengthImplSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwUnitValuesTypeRelativeLengthSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwUnitValuesTypeRelativeMachineOnTimeImplSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwUnitValuesTypeRelativeMachineOnTimeSerializer.class);
       
      // Relative unit values for pieces in and out, error, power-present and production times,
      // followed by the absolute pieces-in pair.
      SerializerRegistry.registerSerializer(OpcIWwUnitValuesTypeRelativePiecesInImplSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwUnitValuesTypeRelativePiecesInSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwUnitValuesTypeRelativePiecesOutImplSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwUnitValuesTypeRelativePiecesOutSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwUnitValuesTypeAbsolutePiecesInImplSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwUnitValuesTypeAbsolutePiecesInSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwUnitValuesTypeRelativeErrorTimeImplSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwUnitValuesTypeRelativeErrorTimeSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwUnitValuesTypeRelativePowerPresentTimeImplSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwUnitValuesTypeRelativePowerPresentTimeSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwUnitValuesTypeRelativeProductionTimeImplSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwUnitValuesTypeRelativeProductionTimeSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwUnitValuesTypeRelativeProductionWaitWorkpieceTimeImplSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwUnitValuesTypeRelativeProductionWaitWorkpieceTimeSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwUnitValuesTypeRelativeProductionWithoutWorkpieceTimeImplSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwUnitValuesTypeRelativeProductionWithoutWorkpieceTimeSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwUnitValuesTypeRelativeReadyTimeImplSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwUnitValuesTypeRelativeReadyTimeSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwUnitValuesTypeRelativeRunsAbortedImplSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwUnitValuesTypeRelativeRunsAbortedSerializer.class);

      // Remaining relative unit values: run counts (good, total), standby time and working time.
      SerializerRegistry.registerSerializer(OpcIWwUnitValuesTypeRelativeRunsGoodImplSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwUnitValuesTypeRelativeRunsGoodSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwUnitValuesTypeRelativeRunsTotalImplSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwUnitValuesTypeRelativeRunsTotalSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwUnitValuesTypeRelativeStandbyTimeImplSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwUnitValuesTypeRelativeStandbyTimeSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwUnitValuesTypeRelativeWorkingTimeImplSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwUnitValuesTypeRelativeWorkingTimeSerializer.class);
      
      // Serializers for each individual IWw unit flag, such as setup, emergency, remote, machine
      // on, wait load, safety, warning and alarm. Every flag is its own type with an Impl and a
      // plain serializer.
      SerializerRegistry.registerSerializer(OpcIWwUnitFlagsTypeRecipeInSetupImplSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwUnitFlagsTypeRecipeInSetupSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwUnitFlagsTypeExternalEmergencyImplSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwUnitFlagsTypeExternalEmergencySerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwUnitFlagsTypeRemoteImplSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwUnitFlagsTypeRemoteSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwUnitFlagsTypeMachineOnImplSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwUnitFlagsTypeMachineOnSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwUnitFlagsTypeWaitLoadImplSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwUnitFlagsTypeWaitLoadSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwUnitFlagsTypeSafetyImplSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwUnitFlagsTypeSafetySerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwUnitFlagsTypeWarningImplSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwUnitFlagsTypeWarningSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwUnitFlagsTypePowerPresentImplSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwUnitFlagsTypePowerPresentSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwUnitFlagsTypeRecipeInRunImplSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwUnitFlagsTypeRecipeInRunSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwUnitFlagsTypeAlarmImplSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwUnitFlagsTypeAlarmSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwUnitFlagsTypeMovingImplSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwUnitFlagsTypeMovingSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwUnitFlagsTypeWaitUnloadImplSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwUnitFlagsTypeWaitUnloadSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwUnitFlagsTypeAirPresentImplSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwUnitFlagsTypeAirPresentSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwUnitFlagsTypeRecipeInHoldImplSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwUnitFlagsTypeRecipeInHoldSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwUnitFlagsTypeErrorImplSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwUnitFlagsTypeErrorSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwUnitFlagsTypeEmergencyImplSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwUnitFlagsTypeEmergencySerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwUnitFlagsTypeWorkpiecePresentImplSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwUnitFlagsTypeWorkpiecePresentSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwUnitFlagsTypeHoldImplSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwUnitFlagsTypeHoldSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwUnitFlagsTypeLoadingEnabledImplSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwUnitFlagsTypeLoadingEnabledSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwUnitFlagsTypeMaintenanceRequiredImplSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwUnitFlagsTypeMaintenanceRequiredSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwUnitFlagsTypeMachineInitializedImplSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwUnitFlagsTypeMachineInitializedSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwUnitFlagsTypeDustChipSuctionImplSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwUnitFlagsTypeDustChipSuctionSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwUnitFlagsTypeManualActivityRequiredImplSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwUnitFlagsTypeManualActivityRequiredSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwUnitFlagsTypeCalibratedImplSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwUnitFlagsTypeCalibratedSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwUnitFlagsTypeEnergySavingImplSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwUnitFlagsTypeEnergySavingSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwUnitFlagsTypeFeedRunsImplSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwUnitFlagsTypeFeedRunsSerializer.class);
      // The IWw unit flags container type, whose member flags are all registered in the lines
      // above.
      SerializerRegistry.registerSerializer(OpcIWwUnitFlagsTypeImplSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwUnitFlagsTypeSerializer.class);

      // The event message id pair closes the constructor. After this line every serializer needed
      // by the replayed data has been registered for this run.
      SerializerRegistry.registerSerializer(OpcIWwEventMessageTypeMessageIdImplSerializer.class);
      SerializerRegistry.registerSerializer(OpcIWwEventMessageTypeMessageIdSerializer.class);
    }    

    /**
     * Test with some service-specific stream.
     * 
     * @param in the JSON test data array as stream
     * @throws IOException in case that reading fails (nothing can be closed then)
     */
    public void testService(InputStream in) throws IOException {
        // The try-with-resources closes the context at the end of the block even when mapping
        // throws. The context is built from the test channel binder's complete configuration with
        // no extra classes and runs without a web server, so bindings stay in memory.
        try (
            // default test channel binder without further configuration classes
            ConfigurableApplicationContext context = new SpringApplicationBuilder(
                TestChannelBinderConfiguration.getCompleteConfiguration(
                    new Class<?>[] {}))
                .web(WebApplicationType.NONE)
                .run(new String[] { })
            ) {     
          
              
            // InputDestination and OutputDestination are the test binder's in-memory endpoints for
            // pushing messages into bindings and reading them back. Both are looked up from the
            // freshly started context.
            InputDestination source = context.getBean(InputDestination.class);
            OutputDestination target = context.getBean(OutputDestination.class);
            // Called before any data is sent; its return value is discarded, so only its effect on
            // the starter's setup matters here.
            Starter.getSetup();
            
            // The consumer maps each DataUnit read from JSON onto the handlers registered for its
            // field classes. getInitialPeriod supplies its initial period, 500 ms by default, so a
            // subclass can slow or speed up processing without touching this method.
            DataMapper.BaseMappingConsumer<DataUnit> consumer = new DataMapper.BaseMappingConsumer<>(
                DataUnit.class, getInitialPeriod());
                
            // add here further cases
            consumer.addHandler(iip.datatypes.OpcOutImpl.class, (iip.datatypes.OpcOutImpl data) -> { 
            	// Each OpcOutImpl parsed from the file is sent here on the createOpcOut_myOpcConn
            	// channel, the function the TestPropertySource selects via
            	// spring.cloud.function.definition. The property source also sets
            	// iip.service.myOpcConn to false and iip.service.OpcReceiver to true.
            	Transport.send(p -> { p.asyncSend("createOpcOut_myOpcConn", data); }, "myOpcConn", "createOpcOut_myOpcConn-in-0");
            	// The same object is also sent on the data_myOpcConn_OpcOut_VdwOpcApp channel.
            	// Both sends pass identical second and third arguments, myOpcConn and
            	// createOpcOut_myOpcConn-in-0, so a data entry with three OpcOut objects leads to
            	// six sends.
            	Transport.send(p -> { p.asyncSend("data_myOpcConn_OpcOut_VdwOpcApp", data); }, "myOpcConn", "createOpcOut_myOpcConn-in-0");
            });
              
            // Parses the JSON array from in into DataUnit objects and hands each to the consumer.
            // The handler must be added before this call, because entries mapped earlier would
            // find no handler for OpcOutImpl.
            DataMapper.mapJsonData(in, DataUnit.class, consumer);
              
            // The sends above are asynchronous, so this 3 s pause lets queued messages be
            // processed before the context goes down. Shortening it risks closing bindings while
            // messages are still in flight.
            TimeUtils.sleep(3000);
            // Closing explicitly here, rather than only at the end of the try block, shuts the
            // bindings down before detach and the cool-down run.
            context.close();
            // Inherited from SpringAsyncServiceBase and called only after the context has been
            // closed.
            detach();
            LoggerFactory.getLogger(getClass()).info("Test done. Cooling down for 1s");
            // A 1 s cool-down before testService returns and the test method continues with its
            // assertions and the service stop.
            TimeUtils.sleep(1000);
        }
    }
    
    // Runs once after all tests of the class. System.exit ends the whole JVM with status 0
    // whatever the test outcome, so nothing scheduled after this class in the same JVM runs.
    @AfterClass
    public static void after() {
        System.exit(0);
    }

    /**
     * Tests the service from a local data file in CWD or from a shared resource.
     * 
     * @throws IOException in case that reading fails (nothing can be closed then)
     */
    public void testService() throws IOException {
        // Picks the data source in two steps. The file named by the iip.test.dataFile system
        // property is tried first, by default ../../src/test/resources/testData-OpcReceiver.json
        // relative to the working directory. If opening it throws an IOException, such as
        // FileNotFoundException for a missing file, the classpath resource
        // testData-OpcReceiver.json is used instead.
        InputStream in;
        try {
            // Passing -Diip.test.dataFile=/path/data.json selects another file. A relative value
            // resolves against the current working directory, which is why the default climbs two
            // levels.
            String fileName = System.getProperty("iip.test.dataFile", 
                "../../src/test/resources/testData-OpcReceiver.json");
            LoggerFactory.getLogger(getClass()).info("Opening {}", fileName);
            in = new FileInputStream(fileName);
        } catch (IOException e) {
            in = ResourceLoader.getResourceAsStream("testData-OpcReceiver.json"); 
        }
        // A null stream can only come from the resource fallback, since the FileInputStream
        // constructor either returns a stream or throws.
        if (null != in) {
            testService(in);
        } else {
            // When no data is found the replay is skipped and only logged. testOpcReceiverService
            // still asserts afterwards, on an empty received map, which the default predicate
            // accepts.
            LoggerFactory.getLogger(getClass()).error("No test data found. Skipping test.");
        }
    }
    
    /**
     * Increases the received counter in {@link #received}.
     * 
     * @param type the type of data unit/array to increase
     */
    private void incrementReceived(Class<?> type) {
        // Counts per exact class. The first occurrence of a type stores 1 and each later one adds
        // 1, so three OpcOutImpl objects leave {OpcOutImpl=3} in received.
        if (received.containsKey(type)) {
            received.put(type, received.get(type) + 1);
        } else {
            received.put(type, 1);
        }
    }
    
    /**
     * Creates the predicate to assert that the received data counters are as expected. Shall be overridden
     * BY test stubs that may fail with more than the minimum number of received data.
     * 
     * @return the predicate instance
     * @see #received
     */
    protected Predicate<Map<Class<?>, Integer>> createReceivedCounterAssertPredicate() {
        // The default accepts any counts, including an empty map. An override could, for example,
        // return counts -> counts.getOrDefault(OpcOutImpl.class, 0) >= 1 to demand at least one
        // received OpcOut.
        return (receivedCounts) -> true; // in test case -> all fine
    }

    /**
     * Prints received data items to {@link System#out}. Shall be overridden BY test stubs
     * that may use different output mechanisms, e.g. a logger.
     * 
     * @param data the data object to print
     */
    protected void printReceivedData(Object data) {
        // Relies on the object's toString. For DataUnit that is the reflection-based form defined
        // at the end of this class.
        System.out.println(data);
    }
    
    /**
     * Returns the initial period in milliseconds for the Spring basis {@link DataUnit} consumer.
     * 
     * @return the initial period in ms
     */
    protected int getInitialPeriod() {
        // Passed to the BaseMappingConsumer constructor in testService. 500 ms per the existing
        // comment; a subclass returning a larger value gives slower pipelines more time between
        // data units.
        return 500; // by default half a second is fine to process test data
    }
    
    /**
     * Explicit test method to be used by the IDE test tools.
     * 
     * @throws IOException in case of IO errors
     */
    @Test
    public void testOpcReceiverService() throws IOException {
        // AAS notifications are switched off for the duration of the test, and the previous mode
        // is kept for restoring at the end. The restore only runs when the method completes
        // normally; an IOException from testService leaves NONE in effect.
        ActiveAasBase.NotificationMode oldMode = ActiveAasBase.setNotificationMode(ActiveAasBase.NotificationMode.NONE);
        testService();
        // The predicate gets an unmodifiable view, so an overriding predicate can read the counts
        // but cannot change received.
        Assert.assertTrue("Received counters not as expected", 
            createReceivedCounterAssertPredicate().test(Collections.unmodifiableMap(received)));
        // The service lookup may yield null, in which case nothing is stopped and the test goes
        // straight on to restoring the notification mode.
        Service svc = Starter.getMappedService("OpcReceiver");
        if (null != svc) {
            try {
                LoggerFactory.getLogger(getClass()).info("Service autostop (test): {}", "OpcReceiver");
                // Moving the service to STOPPING can throw ExecutionException. The exception is
                // caught and logged, so a failed stop does not fail the test.
                svc.setState(ServiceState.STOPPING);   
            } catch (ExecutionException e) {
                LoggerFactory.getLogger(getClass()).error("Stopping service {}: {}", "OpcReceiver", e.getMessage());                    
            }
        }
        // Restores the notification mode saved at the start, so later code in the same JVM sees
        // the mode it had before the test.
        ActiveAasBase.setNotificationMode(oldMode);
    }
    
    /**
     * Intended for being run by the IDE tools.
     * 
     * @param args command line arguments
     * @throws IOException in case of I/O errors
     */
    public static void main(String[] args) throws IOException {
        // Records the command-line arguments before the JUnit run, which creates new test
        // instances that can only reach them through this static field.
        cmdArgs = args;
        // clean setup
        Starter.setServiceAutostart(true);
        // Together with the autostart switch on the line above, services start automatically, but
        // no shutdown hook is attached for them on autostart.
        Starter.setOnServiceAutostartAttachShutdownHook(false);
        // Reads the OpcReceiver service entry from the deployment.yml classpath resource. Its
        // process section decides below whether artifacts are extracted.
        YamlService yaml = YamlArtifact.readFromYamlSafe(ResourceLoader.getResourceAsStream(
            "deployment.yml")).getServiceSafe("OpcReceiver");
        // Searches from the parent directory for the application jar that carries the service's
        // process artifacts. The result is null when no such file is found.
        File artifact = FileUtils.findFile(new File(".."), 
            "SimpleVDWOPCDemoApp-0.1.0-SNAPSHOT-bin.jar");
        // A missing jar or a service without a process section only logs at info level. The JUnit
        // run below still happens, just without extracted process artifacts.
        if (null == artifact || null == yaml.getProcess()) {
            LoggerFactory.getLogger(OPCReceiverTest.class).info("Service artifact {} not found in {}", 
                "SimpleVDWOPCDemoApp-0.1.0-SNAPSHOT-bin.jar", "..");
        } else {
            // Unpacks the OpcReceiver process artifacts from the found jar according to the
            // service's process description, passing null as the last argument.
            de.iip_ecosphere.platform.services.environment.Starter.extractProcessArtifacts( 
                "OpcReceiver", yaml.getProcess(), artifact, null);
        }
        
        // Runs this class through JUnitCore with a TextListener printing results to System.out.
        // The AfterClass hook calls System.exit once the class finishes, so the JVM ends inside
        // this run.
        JUnitCore junit = new JUnitCore();
        junit.addListener(new TextListener(System.out)); 
        junit.run(OPCReceiverTest.class);
    }

    /**
     * Basis class for (Spring) data units.
     */
    public static class DataUnit extends DataMapper.BaseDataUnit {

      /**
       * Filled from the matching field of each JSON entry. It stays null when an entry carries no
       * OpcOut data, and the mapping consumer hands non-null values to the OpcOutImpl handler.
       */
      private iip.datatypes.OpcOutImpl opcOut;

      
      /**
       * Returns {@link #opcOut}.
       *
       * @return {@link #opcOut}
       */
      public iip.datatypes.OpcOutImpl getOpcOut() {
          return opcOut;
      }

      /**
       * Sets {@link #opcOut}.
       *
       * @param aopcOut {@link #opcOut}
       */
      public void setOpcOut(iip.datatypes.OpcOutImpl aopcOut) {
          // Called when a JSON entry is mapped into this unit. The stored object is the same one
          // later handed to Transport.send, since this setter keeps the reference it receives.
          this.opcOut = aopcOut;
      }

      
      /**
       * {@inheritDoc}
       */
      @Override
      public String toString() {
          // Builds the text by reflection over this unit's fields, including opcOut, in the
          // platform's short string style. printReceivedData and log output of data units rely on
          // this form.
          return ReflectionToStringBuilder.toString(this, IipStringStyle.SHORT_STRING_STYLE);
      }
    }    
}
