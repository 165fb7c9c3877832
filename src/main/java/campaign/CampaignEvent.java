package campaign;

/**
 * An event of the in-app messaging campaign stream.
 */
public class CampaignEvent {
}
