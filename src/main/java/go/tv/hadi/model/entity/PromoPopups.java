package go.tv.hadi.model.entity;

/**
 * Groups popup settings under three slots, joker, diamond and club, each a PromoPopupItem. A slot
 * that was never set stays null, so callers must check it before reading its fields.
 */
public class PromoPopups extends BaseEntity {

    public PromoPopupItem joker;
    public PromoPopupItem diamond;
    public PromoPopupItem club;

    public void setJoker(PromoPopupItem joker) {
        this.joker = joker;
    }

    public void setDiamond(PromoPopupItem diamond) {
        this.diamond = diamond;
    }

    public void setClub(PromoPopupItem club) {
        this.club = club;
    }

    public PromoPopupItem getJoker() {
        return joker;
    }

    public PromoPopupItem getDiamond() {
        return diamond;
    }

    public PromoPopupItem getClub() {
        return club;
    }
}
