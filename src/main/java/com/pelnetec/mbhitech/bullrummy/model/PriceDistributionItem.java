/*
 * One row of a tournament's price table. Position, price and player count each have a getter and a
 * setter, while the price id and tournament id can only be set. Every value stays a string, so a
 * caller must parse it before sorting by position or doing arithmetic on price.
 */
package com.pelnetec.mbhitech.bullrummy.model;

public class PriceDistributionItem {

    private String priceId;
    private String tournamentId;
    private String position;
    private String price;
    private String noPlayers;

    public void setPriceId(String priceId) {
        this.priceId = priceId;
    }

    public void setTournamentId(String tournamentId) {
        this.tournamentId = tournamentId;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getNoPlayers() {
        return noPlayers;
    }

    public void setNoPlayers(String noPlayers) {
        this.noPlayers = noPlayers;
    }
}
